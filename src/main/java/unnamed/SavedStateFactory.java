/*
 * Wraps a SavedStateViewModelFactory built once from the application, owner and default arguments,
 * and forwards every create call to it unchanged.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

/** An activity's default ViewModel factory, handed on to the served SavedStateViewModelFactory. */
public final class SavedStateFactory implements ViewModelProvider.Factory {
    public final SavedStateViewModelFactory factory;

    public SavedStateFactory(Application application, SavedStateRegistryOwner owner, Bundle defaultArgs) {
        // The owner and default arguments are captured here; the wrapped factory uses them for
        // ViewModels whose constructors take a SavedStateHandle.
        this.factory = new SavedStateViewModelFactory(application, owner, defaultArgs);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return this.factory.create(modelClass);
    }
}
