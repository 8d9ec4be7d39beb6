/*
 * Shows a bottom-sheet host's mode view when a placeholder phase starts, and resets it when the
 * phase stops. onStop drops the host's fade animator, so it needs that animator to still be set
 * when it runs.
 */
package unnamed;

import android.view.View;

public final class PlaceholderVisibilityCallback extends PlaceholderCallback {
    public final BottomSheetHost host;

    public PlaceholderVisibilityCallback(BottomSheetHost bottomSheetHost) {
        this.host = bottomSheetHost;
    }

    @Override // unnamed.PlaceholderCallback
    public final void onStart() {
        BottomSheetHost bottomSheetHost = this.host;
        // 0 is View.VISIBLE; insets are then requested again on the parent when the parent is a
        // View.
        bottomSheetHost.modeView.setVisibility(0);
        if (bottomSheetHost.modeView.getParent() instanceof View) {
            View parent = (View) bottomSheetHost.modeView.getParent();
            ViewCompatHolder.impl.requestApplyInsets(parent);
        }
    }

    @Override // unnamed.PlaceholderCallback
    public final void onStop() {
        BottomSheetHost bottomSheetHost = this.host;
        bottomSheetHost.modeView.setAlpha(1.0f);
        // Clearing the listener before the reference is dropped needs fadeAnimator to be non-null
        // at this point.
        bottomSheetHost.fadeAnimator.setListener(null);
        bottomSheetHost.fadeAnimator = null;
    }
}
