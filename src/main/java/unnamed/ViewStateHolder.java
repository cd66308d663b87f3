/*
 * Plain container of mutable state with no behavior. It holds a saved Bundle, visibility,
 * animation and lock flags, content and header views, scroll objects, expansion flags and four
 * padding values.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ViewStateHolder {
	public Bundle savedState;
	public boolean visible;
	public DialogContentLayout animationState;
	public boolean animating;
	public boolean locked;
	public ContextThemeWrapper scrollCallbacks;
	public View contentView;
	public View headerView;
	public ScrollController scroller;
	public ScrollStateInfo scrollState;
	public boolean expanded;
	public boolean changed;
	public int paddingLeft;
	public int paddingTop;
	public int paddingRight;
	public int paddingBottom;

}
