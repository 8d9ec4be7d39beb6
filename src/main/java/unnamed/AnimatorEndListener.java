/*
 * Passes the end of an animation on to the held controller, then detaches itself from the
 * animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final AnimatedViewController controller;

    public AnimatorEndListener(AnimatedViewController animatedViewController) {
        this.controller = animatedViewController;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.controller.onAnimationFinished();
        // Removing the listener after the callback stops a reused animator from notifying this
        // controller again on its next end.
        animator.removeListener(this);
    }
}
