/*
 * Animates a float value. Each result is interpolated by w6b.e between a keyframe's start b and
 * end c at progress n, and both endpoints are cached on the keyframe in i and j so later calls
 * skip the conversion.
 */
package unnamed;

import java.util.List;

public final class ScalarKeyframeAnimation extends tq9
{
    @Override
    public final Object f(final sq9 keyframe, final float n) {
        return this.interpolateValue(keyframe, n);
    }
    
    public final float getCurrentValue() {
        // The current value uses the keyframe from c.b() and the progress from c().
        return this.interpolateValue(this.c.b(), this.c());
    }
    
    public final float interpolateValue(final sq9<Float> keyframe, final float n) {
        final Object start = keyframe.b;
        final Object startValue = keyframe.b;
        if (start != null && keyframe.c != null) {
            // -3.9876458E06F marks a value that has not been cached yet
            if (keyframe.i == -3.9876458E06F) {
                keyframe.i = (Float)startValue;
            }
            final float from = keyframe.i;
            if (keyframe.j == -3.9876458E06F) {
                keyframe.j = keyframe.c.floatValue();
            }
            return w6b.e(from, keyframe.j, n);
        }
        // If either endpoint is null an error is reported through sn.d and 0 is returned.
        sn.d("Missing values for keyframe.");
        return 0.0F;
    }
    
    public ScalarKeyframeAnimation() {
        super(null);
        throw null;
    }
    
    public ScalarKeyframeAnimation(final List list) {
        super(list);
    }
}
