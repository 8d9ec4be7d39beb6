/*
 * Animator listener that reacts to the end of an animation. It first tells the drawable that its
 * animation finished. Then, if the drawable has a callback set, it passes the drawable's callback
 * target to that callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final CircularSpinnerDrawable drawable;

    public AnimationEndListener(CircularSpinnerDrawable circularSpinnerDrawable) {
        this.drawable = circularSpinnerDrawable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        CircularSpinnerDrawable circularSpinnerDrawable = this.drawable;
        circularSpinnerDrawable.onAnimationFinished();
        AnimationEndCallback callback = circularSpinnerDrawable.animationCallback;
        // The callback is optional. With none set, only the drawable's own finish handling runs.
        if (callback != null) {
            callback.onAnimationEnd(circularSpinnerDrawable.callbackTarget);
        }
    }
}
