package unnamed;

import android.view.KeyEvent;

/** Hands a key event to its own superclass's dispatch. */
public interface KeyEventHost {
    /**
     * Returns the superclass dispatch result: true when the event was consumed.
     */
    boolean dispatchKeyEventToSuper(KeyEvent event);
}
