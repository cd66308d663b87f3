package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** An icon, title and message dialog whose buttons run a DialogAction (null: just close). */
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
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(iconRes).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText != null ? positiveText : "OK", (d, w) -> run(positiveListener));
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (d, w) -> run(negativeListener));
        }
        return builder.show();
    }

    private static void run(DialogAction action) {
        if (action != null) {
            action.onConfirm();
        }
    }
}
