package jp.cynezo.npbdata.screen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import jp.cynezo.npbdata.R;

import unnamed.ErrorUtils;
import unnamed.FragmentCreator;
import unnamed.FragmentRegistry;
import unnamed.NotificationFragment;
import unnamed.PitcherStore;
import unnamed.PreferencePageFragment;
import unnamed.ThemeHelper;

/**
 * Notification settings screen; it opens preference sub-pages as fragments that replace the
 * current one.
 */
public class NotificationPreferenceActivity_NtfCh extends AppCompatActivity {

    public final void openPreferenceFragment(PreferencePageFragment caller, Preference preference) {
        // The extras Bundle is created here when absent, so the new fragment always receives a
        // non-null arguments Bundle.
        if (preference.mExtras == null) {
            preference.mExtras = new Bundle();
        }

        Bundle bundle = preference.mExtras;
        FragmentCreator creator = getSupportFragmentManager().getFragmentCreator();
        getClassLoader();

        Fragment fragment = creator.instantiate(preference.mFragment);
        fragment.setArguments(bundle);
        // The caller is set as target so the child fragment can report back to the page that
        // opened it.
        fragment.setTargetFragment(caller, 0);
        FragmentRegistry manager = getSupportFragmentManager();

        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.d(fragment, R.id.activity_common_preference);
        // The transaction is added to the back stack so Back returns to the calling page; if that
        // is not allowed, it fails with IllegalStateException.
        if (transaction.mAllowAddToBackStack) {
            transaction.mAddToBackStack = true;
            transaction.mName = null;
            transaction.commitInternal(false);
            return;
        }
        ErrorUtils.throwIllegalState("This FragmentTransaction is not allowed to be added to the back stack.");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ThemeHelper.applyTheme(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_common_preference);
        if (bundle == null) {
            FragmentRegistry manager = getSupportFragmentManager();

            BackStackRecord transaction = new BackStackRecord(manager);
            transaction.d(new NotificationFragment(), R.id.activity_common_preference);
            transaction.commitInternal(false);
        }
        // Runs on every creation, including after recreation.
        new PitcherStore(this).refresh();
    }
}
