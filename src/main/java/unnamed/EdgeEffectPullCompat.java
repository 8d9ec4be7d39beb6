/*
 * Routes EdgeEffect pull and distance calls to the Android 12 (API 31, S) methods when the device
 * supports them, and to the older onPull otherwise. The outer methods check the SDK level first.
 * Api31Impl also catches any Throwable and falls back to a call or a value that older releases
 * support.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectPullCompat {

    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31Impl.getDistance(edgeEffect);
        }
        // getDistance exists only from API 31, so earlier releases always report zero.
        return 0.0f;
    }

    // Before API 31 the whole delta is reported as consumed.
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        Api21Impl.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    public static final class Api31Impl {

        /**
         * Tries the constructor that takes attributes and uses the context-only constructor if
         * that throws.
         */
        public static EdgeEffect create(Context context, AttributeSet attributeSet) {
            try {
                return new EdgeEffect(context, attributeSet);
            } catch (Throwable unused) {
                return new EdgeEffect(context);
            }
        }

        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable unused) {
                return 0.0f;
            }
        }

        /**
         * If onPullDistance throws, the pull is still applied through onPull but 0 is returned.
         * The pre-31 outer path returns the full delta instead.
         */
        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable unused) {
                edgeEffect.onPull(deltaDistance, displacement);
                return 0.0f;
            }
        }
    }

    public static final class Api21Impl {

        public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            edgeEffect.onPull(deltaDistance, displacement);
        }
    }
}
