package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import jp.cynezo.npbdata.screen.PreferenceTheme;

/**
 * Kind 0: the home reward badge opens the ad-hiding reward screen. Kind 22: the theme list's
 * close button saves the theme shown and starts the home screen afresh in it.
 */
public final class OpenScreenListener implements View.OnClickListener {
    public final Activity host;
    public final int kind;

    public OpenScreenListener(Activity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 22) {
            // The cast holds only when the kind 22 listener is built with a PreferenceTheme host.
            ThemeHelper.saveTheme(host, ((PreferenceTheme) host).selected);
            // NEW_TASK with CLEAR_TASK drops every activity of the task, so no screen drawn in the
            // old theme survives.
            host.startActivity(new Intent().setClassName(host, "jp.cynezo.npbdata.screen.home.BaseballBulletinWidget")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            host.finish();
            return;
        }
        // Every kind other than 22 opens the reward screen.
        host.startActivity(new Intent().setClassName(host, "jp.cynezo.npbdata.screen.AdHideReward"));
    }
}
