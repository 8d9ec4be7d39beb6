package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarAnimationListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.bar.e();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BaseTransientBottomBar bar = this.bar;
        SnackbarContentLayout contentLayout = bar.j;
        int totalDuration = bar.c_4;
        int fadeDuration = bar.a;
        contentLayout.a.setAlpha(0.0f);
        long duration = fadeDuration;
        TimeInterpolator interpolator = contentLayout.c;
        // The fade starts late enough to end together with the overall animation.
        long startDelay = totalDuration - fadeDuration;
        ViewPropertyAnimator messageAnimator = contentLayout.a.animate().alpha(1.0f).setDuration(duration).setInterpolator(interpolator);
        messageAnimator.setStartDelay(startDelay).start();
        if (contentLayout.b.getVisibility() == 0) {
            contentLayout.b.setAlpha(0.0f);
            contentLayout.b.animate().alpha(1.0f).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
        }
    }
}
