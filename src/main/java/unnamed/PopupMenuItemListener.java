/*
 * Shared base for popup menus shown as lists. It measures the width of the list content, turns a
 * list click into a call on the menu behind the adapter, and leaves menu setup to abstract setters
 * implemented by subclasses. The e, h and j overrides do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class PopupMenuItemListener implements ShowableMenu, androidx.appcompat.view.menu.j, AdapterView.OnItemClickListener {
    public Rect bounds;

    /**
     * Returns the widest measured item width, capped at maxWidth, measuring each item with
     * unspecified width and height specs.
     */
    public static int measureContentWidth(ListAdapter adapter, Context context, int maxWidth) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = adapter.getCount();
        int result = 0;
        int itemType = 0;
        FrameLayout parent = null;
        View view_item = null;
        for (int index = 0; index < count; ++index) {
            int viewType = adapter.getItemViewType(index);
            // A view may be reused only for an item of the same view type, so the recycled view is
            // dropped whenever the type changes.
            if (viewType != itemType) {
                view_item = null;
                itemType = viewType;
            }
            // One FrameLayout is created lazily and serves as parent for every getView call; an
            // empty adapter returns 0 without creating it.
            if (parent == null) {
                parent = new FrameLayout(context);
            }
            view_item = adapter.getView(index, view_item, parent);
            view_item.measure(widthSpec, heightSpec);
            int measuredWidth = view_item.getMeasuredWidth();
            // Stops early at the cap. For example, widths 120 then 300 with maxWidth 250 return
            // 250 at the second item.
            if (measuredWidth >= maxWidth) {
                return maxWidth;
            }
            if (measuredWidth > result) {
                result = measuredWidth;
            }
        }
        return result;
    }

    @Override
    public final boolean e(androidx.appcompat.view.menu.h subMenu) {
        return false;
    }

    @Override
    public final boolean h(androidx.appcompat.view.menu.h menu) {
        return false;
    }

    @Override
    public final void j(Context context, androidx.appcompat.view.menu.f menu) {
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ListAdapter list = (ListAdapter) adapterView.getAdapter();
        androidx.appcompat.view.menu.e menuAdapter;
        // Header-wrapped lists are unwrapped to reach the menu adapter, while the item itself is
        // still taken from the outer adapter at the clicked position.
        if (list instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter header = (HeaderViewListAdapter) list;
            menuAdapter = (androidx.appcompat.view.menu.e) header.getWrappedAdapter();
        } else {
            menuAdapter = (androidx.appcompat.view.menu.e) list;
        }
        androidx.appcompat.view.menu.f menu = menuAdapter.a;
        MenuItem item = (MenuItem) list.getItem(position);
        // Flags are 4 when this listener is also a b and 0 otherwise; they are passed to q
        // together with the item and this listener.
        int flags = 4;
        if (!(this instanceof androidx.appcompat.view.menu.b)) {
            flags = 0;
        }
        menu.q(item, this, flags);
    }

    public abstract void addMenu(androidx.appcompat.view.menu.f menu);

    public abstract void setAnchorView(View anchor);

    public abstract void setSelected(boolean selected);

    public abstract void setPrimaryOffset(int offset);

    public abstract void setSecondaryOffset(int offset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setAllowed(boolean allow);

    public abstract void setItemId(int id);
}
