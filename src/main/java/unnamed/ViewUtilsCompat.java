/*
 * Routes view transition helpers to a ViewVisibilityHelper chosen once at class load:
 * ViewVisibilityHelperApi29 on API 29 and above, the base helper below that. TRANSLATION_ALPHA
 * exposes transition alpha as a Property whose get and set read IMPL on each call, and the static
 * methods forward bounds and transition visibility to the same helper.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public final class ViewUtilsCompat {

    public static ViewVisibilityHelper IMPL;

    static {
        // This block runs before TRANSLATION_ALPHA is initialized because static initializers run
        // in textual order.
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new ViewVisibilityHelperApi29();
        } else {
            IMPL = new ViewVisibilityHelper();
        }
    }

    public static final Property TRANSLATION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public Float get(View view) {
            return ViewUtilsCompat.IMPL.getTransitionAlpha(view);
        }

        @Override
        public void set(View view, Float alpha) {
            ViewUtilsCompat.IMPL.setTransitionAlpha(view, alpha);
        }
    };

    static {
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                return view.getClipBounds();
            }

            @Override
            public void set(View view, Rect clipBounds) {
                view.setClipBounds(clipBounds);
            }
        };
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        IMPL.setTransitionVisibility(view, visibility);
    }
}
