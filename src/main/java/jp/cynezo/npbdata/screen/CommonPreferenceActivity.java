/*
 * Hosts the user settings screen by placing a UserPreferenceFragment in the
 * activity_common_preference container after applying the theme.
 */
package jp.cynezo.npbdata.screen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.cynezo.npbdata.R;

import unnamed.ThemeHelper;
import unnamed.UserPreferenceFragment;

public class CommonPreferenceActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        ThemeHelper.applyTheme(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_common_preference);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it would drop its restored state.
        if (bundle == null) {
            FragmentManager manager = getSupportFragmentManager();

            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.activity_common_preference, new UserPreferenceFragment());
            transaction.commit();
        }
    }
}
