/*
 * Menu-item click listener that invokes the handler's onAction callback with the toolbar menu's
 * closeSignal, whichever item was clicked.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuActionListener implements MenuItem.OnMenuItemClickListener {

    public final MenuItemHandler handler;

    public final TextToolbar.TextToolbarMenu toolbarMenu;

    public MenuActionListener(MenuItemHandler handler, TextToolbar.TextToolbarMenu toolbarMenu) {
        this.handler = handler;
        this.toolbarMenu = toolbarMenu;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.handler.onAction.invoke(this.toolbarMenu.closeSignal);
        // Returning true tells Android the click was consumed.
        return true;
    }
}
