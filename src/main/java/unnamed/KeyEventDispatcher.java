/*
 * Passes key events straight to the owner's dispatchKeyEventToSuper and returns its result, adding
 * no handling of its own.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventDispatcher implements KeyDispatchComponent {
  public final KeyEventHost owner;

  public KeyEventDispatcher(KeyEventHost owner) {
    this.owner = owner;
  }

  @Override // unnamed.KeyDispatchComponent
  public final boolean superDispatchKeyEvent(KeyEvent event) {
    return this.owner.dispatchKeyEventToSuper(event);
  }
}
