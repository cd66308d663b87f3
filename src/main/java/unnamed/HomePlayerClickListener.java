/*
 * Click handler that passes its text field to the home player's bulletin widget through
 * trackEvent. Every kind value, 0 through 10 and any other, takes the same path, so kind does not
 * change what a click does. text is public and not set by the constructor, so unless callers
 * assign it, null is what gets passed. A null widget makes the click do nothing.
 */
package unnamed;

import android.view.View;

import jp.cynezo.npbdata.screen.home.BaseballBulletinWidget;
import jp.cynezo.npbdata.screen.home.HomePlayer;

public final class HomePlayerClickListener implements View.OnClickListener {
    /**
     * Value sent with each tracked click; it is read at click time, so later assignments take
     * effect on the next click.
     */
    public String text;
    public final int kind;
    public final HomePlayer player;

    public HomePlayerClickListener(HomePlayer homePlayer, int kind) {
        this.kind = kind;
        this.player = homePlayer;
    }

    @Override
    public final void onClick(View view) {
        // Each branch, including default and the fall-through from 0 and 1, runs the same null
        // check and trackEvent call with this.text.
        switch (this.kind) {
            default: {
                BaseballBulletinWidget widget = this.player.bulletinWidget;
                // bulletinWidget is read fresh on every click, so a widget attached after
                // construction is used, and a missing one skips tracking.
                if (widget == null) return;
                widget.trackEvent(this.text);
                return;
            }
            case 10: {
                BaseballBulletinWidget widget = this.player.bulletinWidget;
                if (widget == null) return;
                widget.trackEvent(this.text);
                return;
            }
            case 9: {
                BaseballBulletinWidget widget = this.player.bulletinWidget;
                if (widget == null) return;
                widget.trackEvent(this.text);
                return;
            }
            case 8: {
                BaseballBulletinWidget widget = this.player.bulletinWidget;
                if (widget == null) return;
                widget.trackEvent(this.text);
                return;
            }
            case 7: {
                BaseballBulletinWidget widget = this.player.bulletinWidget;
                if (widget == null) return;
                widget.trackEvent(this.text);
                return;
            }
            case 6: {
                BaseballBulletinWidget widget = this.player.bulletinWidget;
                if (widget == null) return;
                widget.trackEvent(this.text);
                return;
            }
            case 5: {
                BaseballBulletinWidget widget = this.player.bulletinWidget;
                if (widget == null) return;
                widget.trackEvent(this.text);
                return;
            }
            case 4: {
                BaseballBulletinWidget widget = this.player.bulletinWidget;
                if (widget == null) return;
                widget.trackEvent(this.text);
                return;
            }
            case 3: {
                BaseballBulletinWidget widget = this.player.bulletinWidget;
                if (widget == null) return;
                widget.trackEvent(this.text);
                return;
            }
            case 2: {
                BaseballBulletinWidget widget = this.player.bulletinWidget;
                if (widget == null) return;
                widget.trackEvent(this.text);
                return;
            }
            case 1: 
            case 0: 
        }
        // Cases 0 and 1 break out of the switch and reach this shared path.
        BaseballBulletinWidget widget = this.player.bulletinWidget;
        if (widget == null) return;
        widget.trackEvent(this.text);
    }
}
