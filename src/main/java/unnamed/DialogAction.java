package unnamed;

/** What a ConfirmDialogBuilder button does. */
public interface DialogAction {
    /**
     * Called with no arguments; the button's dialog is not passed in.
     */
    void onConfirm();
}
