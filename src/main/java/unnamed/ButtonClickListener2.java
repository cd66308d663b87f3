package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Kind 0: the home reward badge opens the ad-hiding reward screen. */
public final class ButtonClickListener2 implements View.OnClickListener {
    public final Activity host;
    public final int kind;

    public ButtonClickListener2(Activity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        host.startActivity(new Intent().setClassName(host, "jp.cynezo.npbdata.screen.AdHideReward"));
    }
}
