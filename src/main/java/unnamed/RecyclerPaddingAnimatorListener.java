/*
 * On each animation frame, copies the stored animator's current value into the top padding and
 * reuses the other three sides, which are read once at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

// Animates the top padding of a RecyclerView, keeping its other paddings.
public final class RecyclerPaddingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final RecyclerView recyclerView;
    public final ValueAnimator animator;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingBottom;

    public RecyclerPaddingAnimatorListener(RecyclerView recyclerView, ValueAnimator valueAnimator) {
        this.recyclerView = recyclerView;
        this.animator = valueAnimator;
        // Read only here, so any change to these sides made during the animation is overwritten on
        // the next frame.
        this.paddingLeft = recyclerView.getPaddingLeft();
        this.paddingRight = recyclerView.getPaddingRight();
        this.paddingBottom = recyclerView.getPaddingBottom();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Reads the stored animator, not the argument; a non-Integer value such as a Float throws
        // ClassCastException.
        this.recyclerView.setPadding(this.paddingLeft, ((Integer) this.animator.getAnimatedValue()).intValue(), this.paddingRight, this.paddingBottom);
    }
}
