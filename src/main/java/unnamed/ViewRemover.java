/*
 * Runnable that detaches the wrapper's view from its parent when that parent is a ViewGroup.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewRemover implements Runnable {
    public final ViewWrapper holder;

    public ViewRemover(ViewWrapper viewWrapper) {
        this.holder = viewWrapper;
    }

    @Override
    public final void run() {
        View view = this.holder.view;
        ViewParent parent = view.getParent();
        // A view with no parent, or whose parent is not a ViewGroup, is left untouched, so running
        // this more than once is harmless.
        if (parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeView(view);
        }
    }
}
