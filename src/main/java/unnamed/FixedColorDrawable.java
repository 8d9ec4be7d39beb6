/*
 * Keeps a ColorDrawable as the background of a SlideTransition's state and, when a target is
 * attached, of the target's view. The constructor fixes a nonzero color, pushes the drawable into
 * both places, and sets fixedColor to true.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

/**
 * A {@link SlideTransition} whose background is a fixed color given at construction.
 */
public final class FixedColorDrawable extends SlideTransition {
    public final boolean fixedColor;
    public final ColorDrawable backgroundDrawable = new ColorDrawable();
    public int color = 0;

    public FixedColorDrawable(int side, int color) {
        super(side);

        fixedColor = true;

        // A color of 0 leaves the drawable, the state and the view untouched, and color stays 0.
        if (color != 0) {
            this.color = color;
            backgroundDrawable.setColor(color);
            SlideTransition.SlideState localState = state;

            // The drawable is stored on the state as well as on the view, so the state keeps a
            // reference to it even when no target exists yet.
            localState.background = backgroundDrawable;

            SlideTransition.SlideState.SlideTarget localTarget = localState.target;
            // The view's background is set only if a target is attached at construction time.
            if (localTarget != null) {
                ((SlideTargetView) localTarget).view.setBackground(backgroundDrawable);
            }
        }
    }


    @Override
    public final void onColorChanged(int color) {
        if (!fixedColor && this.color != color) {
            this.color = color;
            ColorDrawable localColorDrawable = backgroundDrawable;

            localColorDrawable.setColor(color);
            SlideTransition.SlideState localState = state;

            localState.background = localColorDrawable;

            SlideTransition.SlideState.SlideTarget localTarget = localState.target;
            if (localTarget != null) {
                ((SlideTargetView) localTarget).view.setBackground(localColorDrawable);
            }
        }
    }
}
