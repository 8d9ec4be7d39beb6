package unnamed;

import android.animation.ValueAnimator;
import timber.log.Timber;

public final class ScreenFlashAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final ScreenFlashView screenFlashView;

   public ScreenFlashAnimatorListener(ScreenFlashView screenFlashView) {
      this.screenFlashView = screenFlashView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      String value = String.valueOf(((Float)animator.getAnimatedValue()).floatValue());
      StringBuilder message = new StringBuilder();
      message.append("animateToFullOpacity: value = ");
      message.append(value);
      Timber.d("ScreenFlashView", message.toString());
      float alpha = (Float)animator.getAnimatedValue();
      ScreenFlashView view = this.screenFlashView;
      view.setAlpha(alpha);
   }
}
