package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** The dialog that ConfirmDialogBuilder shows; its buttons run ClickHandler 0 (the action, then dismiss). */
public class ConfirmDialog extends AlertDialog {
    /**
     * Built by ConfirmDialogBuilder.show, which sets its contents and buttons.
     */
    public ConfirmDialog(Context context) {
        super(context);
    }
}
