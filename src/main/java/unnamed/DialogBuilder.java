package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** Builds an AlertDialog from its params. */
public class DialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public Dialog create() {
        return new AlertDialog.Builder(context).setView(params.view).setOnDismissListener(params.dismissListener).create();
    }
}
