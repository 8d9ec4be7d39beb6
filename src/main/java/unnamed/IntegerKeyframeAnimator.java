/*
 * Interpolates integer keyframe values in a straight line between start and end. The boxed start
 * and end values are cached as ints on the keyframe the first time they are read. A keyframe with
 * no start value logs a warning and yields null.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class IntegerKeyframeAnimator extends KeyframeAnimator {
  public IntegerKeyframeAnimator(List keyframes) {
    super(keyframes);
  }

  @Override
  public final Object getValue(AnimationKeyframe keyframe, float keyframeProgress) {
    Object startValue = keyframe.startValue;
    if (startValue != null) {
      Object endValue = keyframe.endValue;
      // 784923401 marks a cached int value that has not been filled in yet.
      int endInt;
      // With no end value, the end equals the start, so the result stays at the start value for
      // any progress.
      if (endValue == null) {
        if (keyframe.cachedStartInt == 784923401) {
          keyframe.cachedStartInt = (Integer) startValue;
        }
        endInt = keyframe.cachedStartInt;
      } else {
        if (keyframe.cachedEndInt == 784923401) {
          keyframe.cachedEndInt = (Integer) endValue;
        }
        endInt = keyframe.cachedEndInt;
      }
      if (keyframe.cachedStartInt == 784923401) {
        keyframe.cachedStartInt = (Integer) startValue;
      }
      int startInt = keyframe.cachedStartInt;
      PointF unusedPoint = MathUtils2.tempPoint;
      // The cast truncates toward zero: start 10, end 20 and progress 0.25 give 12.5, which
      // returns 12.
      return (int) (keyframeProgress * (endInt - startInt) + startInt);
    }
    Logger4.warning("Missing values for keyframe.");
    return null;
  }
}
