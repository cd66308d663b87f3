package unnamed;

import androidx.savedstate.SavedStateRegistry;

/** Gives the state to keep when its owner is saved. */
public interface SavedStateProvider extends SavedStateRegistry.SavedStateProvider {
}
