/*
 * Operations on a toolbar-like widget: overflow menu show and hide, action view collapse, menu and
 * navigation icon setup, window callback and title, and dismissing popups.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

public interface ToolbarWrapper {
    void collapseActionView();

    boolean canShowOverflowMenu();

    boolean hasExpandedActionView();

    boolean hideOverflowMenu();

    boolean isOverflowMenuShowing();

    void setMenu(Menu menu, androidx.appcompat.view.menu.j.a callback);

    void setNavigationIcon(int iconRes);

    boolean showOverflowMenu();

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);

    void dismissPopupMenus();
}
