/*
 * Gets and sets a view's alpha, preferring the transition alpha. If that method is missing at
 * runtime, a static flag switches every later call to the view's ordinary alpha.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Field;

public class ViewAlphaCompat {
    /**
     * The flag is static and is only ever switched off, so one failure sends all later calls, on
     * any instance, straight to the plain alpha.
     */
    public static boolean useTransitionAlpha = true;

    public static Field transitionAlphaField = null;
    public static boolean fetchFailed = false;

    /**
     * Putting the calls in a nested class means a missing transition-alpha method shows up as
     * NoSuchMethodError at the call, where it is caught.
     */
    public static final class TransitionAlphaApi {
        public static float getTransitionAlpha(View view) {
            return view.getTransitionAlpha();
        }

        public static void setTransitionAlpha(View view, float f) {
            view.setTransitionAlpha(f);
        }
    }

    public float getAlpha(View view) {
        if (useTransitionAlpha) {
            try {
                return TransitionAlphaApi.getTransitionAlpha(view);
            } catch (NoSuchMethodError e) {
                // After the fallback the transition alpha is never tried again in this process.
                useTransitionAlpha = false;
            }
        }
        return view.getAlpha();
    }

    public void setAlpha(View view, float f) {
        if (useTransitionAlpha) {
            try {
                TransitionAlphaApi.setTransitionAlpha(view, f);
                return;
            } catch (NoSuchMethodError e) {
                useTransitionAlpha = false;
            }
        }
        // The fallback writes the ordinary alpha, which is a separate value from the transition
        // alpha.
        view.setAlpha(f);
    }
}
