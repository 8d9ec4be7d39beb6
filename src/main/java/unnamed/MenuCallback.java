/*
 * Callback contract with two menu notifications: an item changed, or an item was selected.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuItemChanged(androidx.appcompat.view.menu.f menu, androidx.appcompat.view.menu.h menuItem);

    void onMenuItemSelected(androidx.appcompat.view.menu.f menu, MenuItem menuItem);
}
