/*
 * Hosts the notification settings pages in the activity_common_preference container. onCreate
 * places the root NotificationFragment on first creation and calls PitcherStore.refresh on every
 * creation, including after a configuration change. When a preference names a fragment class, the
 * library calls onPreferenceStartFragment, which builds that page and swaps it in on the back
 * stack so Back returns to the page before.
 */
package jp.cynezo.npbdata.screen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import jp.cynezo.npbdata.R;

import unnamed.NotificationFragment;
import unnamed.PitcherStore;
import unnamed.ThemeHelper;

public class NotificationPreferenceActivity_NtfCh extends AppCompatActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    /** A slot of the root page opens its page here. */
    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference preference) {
        openPreferenceFragment(caller, preference);
        // Returning true tells the preference library the click is handled, so it does not try to
        // open the page itself.
        return true;
    }

    public final void openPreferenceFragment(PreferenceFragmentCompat caller, Preference preference) {
        // The extras Bundle is created when absent, so the new fragment always receives a
        // non-null arguments Bundle.
        Bundle bundle = preference.getExtras();
        FragmentFactory creator = getSupportFragmentManager().getFragmentFactory();
        ClassLoader loader = getClassLoader();

        // The class name comes from the preference's fragment attribute; going through the
        // FragmentFactory means pages built here and pages the manager rebuilds share one factory.
        Fragment fragment = creator.instantiate(loader, preference.getFragment());
        fragment.setArguments(bundle);
        // Links the new page to the page that opened it; request code 0 is not read in this class.
        fragment.setTargetFragment(caller, 0);
        FragmentManager manager = getSupportFragmentManager();

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.activity_common_preference, fragment);
        // A new transaction allows the back stack unless disallowAddToBackStack was called, so the
        // throw covers only that case.
        if (transaction.isAddToBackStackAllowed()) {
            transaction.addToBackStack(null);
            transaction.commit();
            return;
        }
        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ThemeHelper.applyTheme(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_common_preference);
        // Skipped on recreation so the fragment the manager restored is not replaced.
        if (bundle == null) {
            FragmentManager manager = getSupportFragmentManager();

            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.activity_common_preference, new NotificationFragment());
            transaction.commit();
        }
        new PitcherStore(this).refresh();
    }
}
