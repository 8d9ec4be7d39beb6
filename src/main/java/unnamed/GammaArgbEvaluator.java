package unnamed;

import android.animation.TypeEvaluator;

public final class GammaArgbEvaluator implements TypeEvaluator {
   public static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

   public static Integer blend(float fraction, Integer startValue, Integer endValue) {
      int startInt = startValue;
      float startA = (float)(startInt >> 24 & 255) / 255.0F;
      float startR = (float)Math.pow((double)((float)(startInt >> 16 & 255) / 255.0F), 2.2);
      float startG = (float)Math.pow((double)((float)(startInt >> 8 & 255) / 255.0F), 2.2);
      float startB = (float)Math.pow((double)((float)(startInt & 255) / 255.0F), 2.2);
      int endInt = endValue;
      float endA = (float)(endInt >> 24 & 255) / 255.0F;
      float endR = (float)Math.pow((double)((float)(endInt >> 16 & 255) / 255.0F), 2.2);
      float endG = (float)Math.pow((double)((float)(endInt >> 8 & 255) / 255.0F), 2.2);
      float endB = (float)Math.pow((double)((float)(endInt & 255) / 255.0F), 2.2);
      float a = Interpolation.lerp(endA, startA, fraction, startA);
      float r = Interpolation.lerp(endR, startR, fraction, startR);
      float g = Interpolation.lerp(endG, startG, fraction, startG);
      float b = Interpolation.lerp(endB, startB, fraction, startB);
      return
         Math.round(255.0F * a) << 24
            | Math.round((float)Math.pow((double)r, 0.45454545454545453) * 255.0F) << 16
            | Math.round((float)Math.pow((double)g, 0.45454545454545453) * 255.0F) << 8
            | Math.round((float)Math.pow((double)b, 0.45454545454545453) * 255.0F);
   }

   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
      return blend(fraction, (Integer)startValue, (Integer)endValue);
   }
}
