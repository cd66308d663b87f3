/*
 * Callbacks fired when a menu is shown and when one of its items is clicked.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemListener {

  void onMenuShown(MenuHolder menuHolder, MenuState menuState);

  void onMenuItemClicked(MenuHolder menuHolder, MenuItem menuItem);
}
