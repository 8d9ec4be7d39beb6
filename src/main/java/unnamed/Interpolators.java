/*
 * Shared static interpolator instances and float and int blending helpers for animations.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class Interpolators {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final SwipeInterpolator swipeInterpolator = new SwipeInterpolator();
    public static final EaseInterpolator easeInterpolator = new EaseInterpolator();
    public static final MapInterpolator mapInterpolator = new MapInterpolator(MapInterpolator.DEFAULT);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Passes end, start, level and start to mapRange in that order.
     */
    public static float lerp(float start, float end, float level) {
        return TokenResponseMapper.mapRange(end, start, level, start);
    }

    /**
     * Returns start at or below min and end at or above max. For example, start 0, end 10, min 2,
     * max 6 and current 4 give a fraction of 0.5. When min equals max, one of the two early
     * returns always fires, so the division is never reached.
     */
    public static float interpolateClamped(float start, float end, float min, float max, float current) {
        if (current <= min) return start;
        if (current >= max) return end;
        return lerp(start, end, (current - min) / (max - min));
    }

    public static int lerpRounded(int start, float fraction, int end) {
        // For example, start 10, end 20 and fraction 0.25 give round(2.5) = 3, which returns 13.
        return Math.round(fraction * (end - start)) + start;
    }
}
