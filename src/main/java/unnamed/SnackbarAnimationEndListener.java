package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAnimationEndListener extends AnimatorListenerAdapter {
  public final BaseTransientBottomBar bar;

  public SnackbarAnimationEndListener(BaseTransientBottomBar bar) {
    this.bar = bar;
  }

  @Override
  public final void onAnimationEnd(Animator untypedAnimation) {
    bar.e();
  }
}
