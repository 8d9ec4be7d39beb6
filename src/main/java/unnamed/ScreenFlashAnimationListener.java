/*
 * Runs a stored bb0 action when an Animator finishes, after logging through qea.a with the tag
 * ScreenFlashView. Start, repeat and cancel callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;

public final class ScreenFlashAnimationListener implements Animator.AnimatorListener {
    public final bb0 endAction;

    public ScreenFlashAnimationListener(bb0 bb0) {
        this.endAction = bb0;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        qea.a("ScreenFlashView", "ScreenFlash#apply: onAnimationEnd");
        // Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animation
        // still runs endAction.
        this.endAction.run();
    }
}
