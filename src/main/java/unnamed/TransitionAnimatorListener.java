/*
 * Passes the start and end callbacks of an Android Animator to TransitionCallback; the other
 * adapter events keep AnimatorListenerAdapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// Delegates onAnimationStart/onAnimationEnd to a stored TransitionCallback.
public final class TransitionAnimatorListener extends AnimatorListenerAdapter {

    public final TransitionCallback callback;

    public TransitionAnimatorListener(TransitionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.callback.onTransitionStart();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.callback.onTransitionEnd();
    }
}
