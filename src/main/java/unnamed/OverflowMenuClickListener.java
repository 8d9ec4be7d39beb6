/*
 * Click listener that hands one prepared menu item to the toolbar's window callback. The item is
 * created once in the constructor from the toolbar's context and its title h, so the title is read
 * only once, at construction time.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

public final class OverflowMenuClickListener implements View.OnClickListener {
    public final ToolbarWidgetWrapper toolbar;
    public final NavigationMenuItem menuItem;

    public OverflowMenuClickListener(ToolbarWidgetWrapper toolbar) {
        this.toolbar = toolbar;
        Context context = toolbar.a.getContext();
        CharSequence title = toolbar.h;
        NavigationMenuItem item = new NavigationMenuItem();
        item.numericModifiers = 4096;
        item.alphabeticModifiers = 4096;
        item.iconTintList = null;
        item.iconTintMode = null;
        item.hasIconTint = false;
        item.hasIconTintMode = false;
        item.flags = 16;
        item.context = context;
        item.title = title;
        this.menuItem = item;
    }

    @Override
    public final void onClick(View v) {
        Window.Callback cb = this.toolbar.k;
        // Nothing happens when the callback is null or toolbar.l is false.
        if (cb != null && this.toolbar.l) {
            cb.onMenuItemSelected(0, this.menuItem);
        }
    }
}
