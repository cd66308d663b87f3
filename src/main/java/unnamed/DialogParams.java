/*
 * Values that DialogBuilder's setters write and its create() reads. Every field starts null except
 * cancelable, which starts true.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

/** What a DialogBuilder dialog shows. */
public class DialogParams {
    public View view;
    public DialogInterface.OnDismissListener dismissListener;
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
