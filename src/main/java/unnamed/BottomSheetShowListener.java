package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // getClass serves as a null check, so a null dialog throws NullPointerException here
        // rather than at the cast.
        dialogInterface.getClass();
        View findViewById = ((BottomSheetDialog) dialogInterface).findViewById(R.id.expand_on_show_listener);
        // The same check applies to the lookup, which fails fast if the dialog has no view with
        // this id.
        findViewById.getClass();
        View sheet = (FrameLayout) findViewById;
        BottomSheetBehavior.from(sheet).I(sheet.getHeight());
    }
}
