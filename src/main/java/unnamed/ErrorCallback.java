package unnamed;

import java.util.function.Consumer;

/**
 * Main-thread follow-up of a background step, by kind: 2 when the app returns to the foreground,
 * 3 after WebViewer's ad step. Each kind only logs.
 */
public final class ErrorCallback implements Consumer {
    public final Object owner;
    public final int kind;

    public ErrorCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        // result is ignored; a null owner makes getClass throw NullPointerException.
        AppLog.debug("ErrorCallback " + kind + " " + owner.getClass().getSimpleName());
    }
}
