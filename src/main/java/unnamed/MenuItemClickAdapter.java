package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuItemClickAdapter implements MenuBuilder.Callback {
    public final MenuOwner menuOwner;

    public MenuItemClickAdapter(MenuOwner menuOwner) {
        this.menuOwner = menuOwner;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        MenuOwner.OnMenuItemClickListener menuItemClickListener = this.menuOwner.clickListener;
        if (menuItemClickListener != null) {
            return menuItemClickListener.onMenuItemClick(item);
        }
        return false;
    }
}
