package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import jp.cynezo.npbdata.screen.WebViewer;

/** The rating dialog was closed: the WebViewer that showed it on its way out closes now. */
public final class RatingFeedback implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        Context context = ((Dialog) dialog).getContext();
        // The dialog's context may be wrapped, so it is unwrapped until a WebViewer or a context
        // that is not a wrapper.
        while (!(context instanceof WebViewer) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // With no WebViewer in the chain, nothing is closed.
        if (context instanceof WebViewer) {
            ((WebViewer) context).destroyWebView();
        }
    }
}
