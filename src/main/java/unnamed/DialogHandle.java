/*
 * Lets callers show, dismiss and query a dialog and its buttons.
 */
package unnamed;

public interface DialogHandle {
    boolean isShowing();

    void dismiss();

    ButtonPanel getButtons();

    void show();
}
