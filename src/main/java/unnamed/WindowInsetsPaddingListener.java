package unnamed;

import android.view.View;

public final class WindowInsetsPaddingListener implements atb {
    public final int height;
    public final View target;
    public final int topPadding;

    public WindowInsetsPaddingListener(View target, int height, int topPadding) {
        this.height = height;
        this.target = target;
        this.topPadding = topPadding;
    }

    // Adds the top inset to the view's height (when set) and to its top padding.
    @Override
    public final kuh b(View view, kuh insets) {
        int cutout = insets.a_5.g(519).b;
        View target = this.target;
        int height = this.height;
        if (height >= 0) {
            target.getLayoutParams().height = height + cutout;
            target.setLayoutParams(target.getLayoutParams());
        }

        target.setPadding(target.getPaddingLeft(), topPadding + cutout, target.getPaddingRight(), target.getPaddingBottom());
        return insets;
    }
}
