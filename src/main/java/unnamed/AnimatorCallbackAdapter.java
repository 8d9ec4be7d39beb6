/*
 * Forwards an Animator's lifecycle to a TransitionLifecycle: start maps to onStart, end to onStop
 * and cancel to onDestroy.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final TransitionLifecycle listener;
    public final View view;

    public AnimatorCallbackAdapter(TransitionLifecycle callback, View view) {
        super();
        this.listener = callback;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.listener.onDestroy();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.listener.onStop();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.listener.onStart();
    }
}
