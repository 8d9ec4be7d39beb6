package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapper {
    public final Context context;
    public WrapperMap<MenuItemBase, MenuItem> itemMap;
    public WrapperMap<SubMenuBase, SubMenu> subMenuMap;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof MenuItemBase) {
            MenuItemBase menuItemBase = (MenuItemBase) menuItem;
            if (this.itemMap == null) {
                this.itemMap = new WrapperMap<>();
            }
            WrapperMap<MenuItemBase, MenuItem> wrapperMap = this.itemMap;
            MenuItem menuItemWrapper = wrapperMap.get(menuItemBase);
            if (menuItemWrapper != null) {
                return menuItemWrapper;
            }
            menuItemWrapper = new MenuItemWrapper(this.context, menuItemBase);
            wrapperMap.put(menuItemBase, menuItemWrapper);
            return menuItemWrapper;
        } else {
            return menuItem;
        }
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SubMenuBase) {
            SubMenuBase subMenuBase = (SubMenuBase) subMenu;
            if (this.subMenuMap == null) {
                this.subMenuMap = new WrapperMap<>();
            }
            WrapperMap<SubMenuBase, SubMenu> wrapperMap = this.subMenuMap;
            SubMenu toReturn = wrapperMap.get(subMenuBase);
            if (toReturn != null) {
                return toReturn;
            }
            toReturn = new SubMenuWrapper(this.context, subMenuBase);
            wrapperMap.put(subMenuBase, toReturn);
            return toReturn;
        } else {
            return subMenu;
        }
    }
}
