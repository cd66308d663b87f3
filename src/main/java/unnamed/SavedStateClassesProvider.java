/*
 * Saved-state provider with two modes, set by the constructor used. The registry form registers
 * itself and saves its set of class names. The activity form saves an empty Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class SavedStateClassesProvider implements SavedStateRegistry.SavedStateProvider {
	public final int type;
	public final Object source;
	private static final String RESTARTER_KEY = "androidx.savedstate.Restarter";

	public SavedStateClassesProvider(SavedStateRegistry registry) {
		this.type = 1;
		this.source = new LinkedHashSet();
		// source is assigned before registering, so the registry never holds a half-built
		// provider.
		registry.registerSavedStateProvider(RESTARTER_KEY, this);
	}

	@Override
	public final Bundle saveState() {
		Bundle outState;
		switch (this.type) {
			case 0:
				outState = new Bundle();
				((AppCompatActivity) this.source).getDelegate().getClass();
				break;
			default:
				outState = new Bundle();
				// Copying the LinkedHashSet keeps insertion order with no duplicates.
				ArrayList list = new ArrayList((LinkedHashSet) this.source);
				outState.putStringArrayList("classes_to_restore", list);
		}
		return outState;
	}

	public SavedStateClassesProvider(AppCompatActivity activity) {
		this.type = 0;
		this.source = activity;
	}

}
