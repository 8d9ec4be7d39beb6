package unnamed;

import java.util.List;

public final class PointKeyframeAnimation extends BaseKeyframeAnimation {

  public final PointValue reusableValue = new PointValue();

  public PointKeyframeAnimation(List keyframes) {
    super(keyframes);
  }

  @Override
  public final Object getValue(Keyframe keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      Logger2.warn("Missing values for keyframe.");
      return null;
    }

    PointValue startPoint = (PointValue) keyframe.startValue;
    PointValue endPoint = (PointValue) keyframe.endValue;

    float x = MathUtils2.lerp(startPoint.width, endPoint.width, keyframeProgress);
    float y = MathUtils2.lerp(startPoint.height, endPoint.height, keyframeProgress);

    reusableValue.width = x;
    reusableValue.height = y;

    return reusableValue;
  }
}
