/*
 * Slides a target view in or out along one edge. The constructor sets up a SlideState with empty
 * insets, full alpha, zero translation and distances of -1, and it accepts only the sides 1, 2, 4
 * and 8. setAlpha and setTranslation store new values in that state. They touch the target's view
 * only when a target is attached and the value actually differs from the stored one.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.animation.PathInterpolator;

public abstract class SlideTransition {
    static {
        new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f);
        new PathInterpolator(0.6f, 0.0f, 1.0f, 1.0f);
        new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
        new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    }

    public final int side;
    public final SlideState state;
    public Insets primaryEdge;
    public Insets secondaryEdge;
    public SlideListener listener;

    public SlideTransition(int side) {
        SlideState slideState = new SlideState();
        slideState.distanceX = -1;
        slideState.distanceY = -1;
        Insets insets = Insets.EMPTY;
        slideState.insets = insets;
        slideState.dismissed = false;
        slideState.background = null;
        slideState.translationX = 0.0F;
        slideState.translationY = 0.0F;
        slideState.alpha = 1.0F;
        this.state = slideState;
        this.primaryEdge = insets;
        this.secondaryEdge = insets;
        this.listener = null;
        // Any other side throws. This check runs after the state and both edge insets have already
        // been assigned.
        if (side != 1 && side != 2 && side != 4 && side != 8) {
            IllegalArgumentErrors.throwIllegal(StringFormat.withPrefix(side, "Unexpected side: "));
            // Reached only if throwIllegal returns, in which case throwing null raises a
            // NullPointerException.
            throw null;
        }
        this.side = side;
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onSideChanged(int side) {
    }

    public final void setAlpha(float alpha) {
        float alpha2 = alpha * 1.0F;
        SlideState slideState = this.state;
        // This is an exact float comparison. The stored alpha is updated even when no target is
        // attached, but the view is set only when one is.
        if (slideState.alpha != alpha2) {
            slideState.alpha = alpha2;
            if (slideState.target != null) {
                ((SlideTargetImpl) this.state.target).view.setAlpha(alpha2);
            }
        }
    }

    // Moves the target toward its edge by the part of the distance not yet covered.
    public final void setTranslation(float fraction) {
        float progress = fraction * 1.0F;
        int edge = this.side;
        // Sides 1 and 2 start at minus the full distance and move to 0 as the fraction goes from 0
        // to 1. Sides 4 and 8 start at plus the distance. Sides 1 and 4 use distanceX and sides 2
        // and 8 use distanceY. Any other side returns without changes.
        if (edge != 1) {
            if (edge != 2) {
                if (edge != 4) {
                    if (edge == 8) {
                        // Example for side 8: distanceY 200 at fraction 0.25 gives 200 * 0.75 =
                        // 150.
                        float offset = state.distanceY * (1.0F - progress);
                        if (state.translationY != offset) {
                            state.translationY = offset;
                            if (state.target != null) {
                                ((SlideTargetImpl) state.target).view.setTranslationY(state.translationY);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Example for side 4: distanceX 120 at fraction 0.5 gives 60.
                float offset = state.distanceX * (1.0F - progress);
                if (state.translationX != offset) {
                    state.translationX = offset;
                    if (state.target != null) {
                        ((SlideTargetImpl) state.target).view.setTranslationX(state.translationX);
                        return;
                    }
                    return;
                }
                return;
            }
            // Example for side 2: distanceY 200 at fraction 0.5 gives -100.
            float offset = -(1.0F - progress) * state.distanceY;
            if (state.translationY != offset) {
                state.translationY = offset;
                if (state.target != null) {
                    ((SlideTargetImpl) state.target).view.setTranslationY(state.translationY);
                    return;
                }
                return;
            }
            return;
        }
        // Example for side 1: distanceX 80 at fraction 0 gives -80, the full distance against the
        // X axis.
        float offset = -(1.0F - progress) * state.distanceX;
        if (state.translationX != offset) {
            state.translationX = offset;
            if (state.target != null) {
                ((SlideTargetImpl) state.target).view.setTranslationX(state.translationX);
            }
        }
    }

    /**
     * Mutable state shared by setAlpha and setTranslation. Its translation and alpha hold the last
     * requested values whether or not a target is attached.
     */
    public static final class SlideState {
        public Insets insets;
        public boolean dismissed;
        public ColorDrawable background;
        public float translationX;
        public float translationY;
        public float alpha;
        public SlideTarget target;
        /**
         * Integer slide distances for each axis, -1 after construction. setTranslation scales them
         * by one minus the fraction.
         */
        public int distanceX;
        public int distanceY;

        public interface SlideTarget {
        }
    }
}
