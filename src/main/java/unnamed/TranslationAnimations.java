/*
 * Builds an ObjectAnimator that moves a view's translation from a start point to an end point. A
 * saved on-screen location, stored as a tag on the tag view, lets a later animation continue from
 * where an interrupted one left the view. The listener takes that tag when it is built and stores
 * a fresh location on pause. It clears the tag at transition end unless the transition was
 * cancelled. On cancel or on a forward animation end, the view returns to the translation it had
 * before the animator was built.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

public final class TranslationAnimations {
   /**
    * Even when start and end coincide and null is returned, the view is still moved to the start
    * point.
    */
   public static ObjectAnimator buildTranslationAnimator(View view, ViewValues values, int viewX, int viewY, float startX, float startY, float endX, float endY, TimeInterpolator interpolator, TransitionRegistrar registrar) {
      float translationX = view.getTranslationX();
      float translationY = view.getTranslationY();
      // The tag holds the on-screen position saved by an interrupted animation
      int[] location = (int[])values.view.getTag(R.id.translation_animations);
      if (location != null) {
         // Example: a saved x of 120, a viewX of 100 and a current translation of 5 give a startX
         // of 25.
         startX = location[0] - viewX + translationX;
         startY = location[1] - viewY + translationY;
      }

      view.setTranslationX(startX);
      view.setTranslationY(startY);
      if (startX != endX || startY != endY) {
         ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY));
         // The listener receives the translation read before setTranslation, and restores that
         // value on cancel and on forward end.
         TranslateAnimatorListener listener = new TranslateAnimatorListener(view, values.view, translationX, translationY);
         // Registering with the transition as well as the animator gives the listener pause,
         // resume and transition end callbacks.
         registrar.addListener(listener);
         animator.addListener(listener);
         animator.setInterpolator(interpolator);
         return animator;
      } else {
         return null;
      }
   }

   public static final class TranslateAnimatorListener extends AnimatorListenerAdapter implements TransitionEvent.Listener {
      public float savedTranslationX;
      public float savedTranslationY;
      public boolean cancelled;
      public final View view;
      public final View tagView;
      public final float startX;
      public final float startY;
      public int[] location;

      public TranslateAnimatorListener(View view, View tagView, float startX, float startY) {
         this.view = view;
         this.tagView = tagView;
         this.startX = startX;
         this.startY = startY;
         // Takes any saved location off the tag so a later animation does not reuse it, and keeps
         // the array for onPause to fill.
         if ((this.location = (int[])tagView.getTag(R.id.translation_animations)) != null) {
            tagView.setTag(R.id.translation_animations, null);
         }

      }

      @Override
      public final void onPause() {
         // The array is allocated at most once per listener. Pause stores the current screen
         // location on the tag, keeps the live translation for onResume and shows the original
         // translation meanwhile.
         if (this.location == null) {
            this.location = new int[2];
         }

         this.view.getLocationOnScreen(this.location);
         this.tagView.setTag(R.id.translation_animations, this.location);
         this.savedTranslationX = this.view.getTranslationX();
         this.savedTranslationY = this.view.getTranslationY();
         this.view.setTranslationX(this.startX);
         this.view.setTranslationY(this.startY);
      }

      @Override
      public final void onResume() {
         this.view.setTranslationX(this.savedTranslationX);
         this.view.setTranslationY(this.savedTranslationY);
      }

      /**
       * Setting cancelled makes onEnd leave the saved location on the tag for the next animation.
       */
      @Override
      public final void onCancel(TransitionEvent event) {
         this.cancelled = true;
         this.view.setTranslationX(this.startX);
         this.view.setTranslationY(this.startY);
      }

      @Override
      public final void onFinish(TransitionEvent event) {
         this.onEnd(event);
      }

      @Override
      public final void onStart(TransitionEvent event) {
      }

      /**
       * Only a transition that was not cancelled clears the saved location.
       */
      @Override
      public final void onEnd(TransitionEvent event) {
         if (!this.cancelled) {
            this.tagView.setTag(R.id.translation_animations, null);
         }

      }

      @Override
      public final void onAnimationCancel(Animator animator) {
         this.cancelled = true;
         this.view.setTranslationX(this.startX);
         this.view.setTranslationY(this.startY);
      }

      @Override
      public final void onAnimationEnd(Animator animator, boolean isReverse) {
         // A reversed end keeps the final translation; a forward end restores the original
         // translation.
         if (!isReverse) {
            this.view.setTranslationX(this.startX);
            this.view.setTranslationY(this.startY);
         }

      }

      @Override
      public final void onAnimationEnd(Animator animator) {
         this.onAnimationEnd(animator, false);
      }
   }
}
