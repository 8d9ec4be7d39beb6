/*
 * Runnable that, when run, takes the side sheet's view from the behavior's L and, if one is
 * present, calls the behavior's z with that view, the captured state and false.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSettle implements Runnable {
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetSettle(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final void run() {
        SideSheetBehavior behavior = this.behavior;
        View view = (View) behavior.L.get();
        // When L yields no view the task does nothing, so running it after the view is gone is
        // harmless.
        if (view != null) {
            behavior.z(view, this.state, false);
        }
    }
}
