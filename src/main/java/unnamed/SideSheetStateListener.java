package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateListener implements ViewCommand {
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetStateListener(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view) {
        this.behavior.w(this.state);
        return true;
    }
}
