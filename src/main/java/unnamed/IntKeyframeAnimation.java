/*
 * Produces an int for a keyframe at a given progress by clamping progress to 0..1 and blending the
 * keyframe's start and end ints through ColorInterpolator.evaluate. A keyframe missing either
 * value logs a warning and yields 0.
 */
package unnamed;

import java.util.List;

public final class IntKeyframeAnimation extends BaseKeyframeAnimation {

    public IntKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        return this.interpolate(keyframe, progress);
    }

    public final int interpolate(Keyframe<Integer> keyframe, float progress) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            // Out-of-range progress is pinned, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
            progress = MathUtils2.clamp(progress, 0.0F, 1.0F);
            return ColorInterpolator.evaluate(keyframe.startValue.intValue(), progress, keyframe.endValue.intValue());
        } else {
            Logger4.warn("Missing values for keyframe.");
            return 0;
        }
    }
}
