/*
 * Passes an animator's end event on to its host and then to an optional end callback that receives
 * the host's drawable.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener2 extends AnimatorListenerAdapter {
    public final AnimatedDrawableHost host;

    public AnimationEndListener2(AnimatedDrawableHost host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        AnimatedDrawableHost host = this.host;
        // This runs before the callback, so the callback sees the host's animation already
        // finished.
        host.finishAnimation();
        AnimationEndCallback endCallback = host.endCallback;
        if (endCallback != null) {
            endCallback.onAnimationEnd(host.drawable);
        }
    }
}
