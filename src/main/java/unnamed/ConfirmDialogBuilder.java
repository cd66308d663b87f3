/*
 * Collects the icon, title, message and button texts through setters, then show builds a
 * ConfirmDialog from them and wires its buttons. The title and message setters take string
 * resource ids and resolve them through the context right away.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** An icon, title and message dialog whose buttons run a DialogAction (null: just close) through ClickHandler 0. */
public class ConfirmDialogBuilder {
    public final Context context;
    public final int kind;
    public int iconRes;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public DialogAction positiveListener;
    public DialogAction negativeListener;

    public ConfirmDialogBuilder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setIcon(int iconRes) {
        setIconRes(iconRes);
    }

    public void setMessage(int messageRes) {
        this.message = context.getString(messageRes);
    }

    public void setTitleRes(int titleRes) {
        this.title = context.getString(titleRes);
    }

    public AlertDialog show() {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setIcon(iconRes);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // Buttons are added with no listener so that they exist once the dialog is shown. A
        // missing positive text falls back to "OK", and the negative button appears only when its
        // text is set.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText != null ? positiveText : "OK", (DialogInterface.OnClickListener) null);
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, (DialogInterface.OnClickListener) null);
        }
        dialog.show();
        // getButton returns a button only after show, so the listeners are attached here. Setting
        // the button view's own click listener replaces the dialog's automatic dismiss, which
        // leaves ClickHandler to run the action and close.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickHandler(0, positiveListener, dialog));
        if (negativeText != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new ClickHandler(0, negativeListener, dialog));
        }
        return dialog;
    }
}
