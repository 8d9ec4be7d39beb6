/*
 * Resolves theme colors and color lists for single attributes and derives a disabled color.
 * resolveDisabledColor builds on the other two resolvers: it uses a stateful color list when the
 * attribute gives one, and otherwise fades the plain color by a theme alpha. Every TypedArray is
 * recycled in a finally block, including when a lookup throws.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public final class ThemeColorUtils {
    public static final int[] EMPTY_STATE = new int[0];
    /**
     * Reused as the one-attribute list for obtainStyledAttributes; each resolver writes its
     * attribute into slot 0 just before the call.
     */
    public static final int[] scratchAttrs = new int[1];
    public static final int[] stateChecked = {16842912};
    public static final int[] stateDisabled = {-16842910};
    public static final int[] stateFocused = {16842908};
    public static final int[] statePressed = {16842919};
    /**
     * Per-thread TypedValue that resolveDisabledColor reuses, so repeat calls on one thread
     * allocate no new one.
     */
    public static final ThreadLocal<TypedValue> tempValue = new ThreadLocal<>();

    public static void checkAppCompatTheme(Context context, View view) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(StyleableAttrs.appCompatTheme);
        try {
            // When the theme lacks this attribute, only an error naming the view class is logged,
            // and nothing is thrown.
            if (!obtainStyledAttributes.hasValue(117)) {
                StringBuilder sb = new StringBuilder("View ");
                sb.append(view.getClass());
                sb.append(" is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
                Log.e("ThemeUtils", sb.toString());
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static int resolveColorAttr(Context context, int i) {
        int[] iArr = scratchAttrs;
        iArr[0] = i;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes((AttributeSet) null, iArr);
        try {
            // An unset attribute yields 0.
            return obtainStyledAttributes.getColor(0, 0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(Context context, int i) {
        int[] iArr = scratchAttrs;
        iArr[0] = i;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes((AttributeSet) null, iArr);
        try {
            // A resource reference is loaded through CompatResources first; if that yields null or
            // there is no reference, the TypedArray's own list is returned, which may be null.
            if (obtainStyledAttributes.hasValue(0)) {
                int resourceId = obtainStyledAttributes.getResourceId(0, 0);
                if (resourceId != 0) {
                    ColorStateList b = CompatResources.getColorStateList(context, resourceId);
                    if (b != null) {
                        return b;
                    }
                }
            }
            return obtainStyledAttributes.getColorStateList(0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static int resolveDisabledColor(Context context, int i) {
        int i2;
        ColorStateList resolveColorStateList = resolveColorStateList(context, i);
        if (resolveColorStateList == null || !resolveColorStateList.isStateful()) {
            TypedValue typedValue = tempValue.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                tempValue.set(typedValue);
            }
            // Scale the color's alpha by the theme's disabledAlpha.
            context.getTheme().resolveAttribute(16842803, typedValue, true);
            float f = typedValue.getFloat();
            int resolveColorAttr = resolveColorAttr(context, i);
            // With a color alpha of 255 and a factor of 0.5, the new alpha is round(127.5) = 128.
            i2 = ColorMath.withAlpha(resolveColorAttr, Math.round(((float) Color.alpha(resolveColorAttr)) * f));
        } else {
            // A stateful list supplies its color for the stateDisabled set, falling back to its
            // default color.
            i2 = resolveColorStateList.getColorForState(stateDisabled, resolveColorStateList.getDefaultColor());
        }
        return i2;
    }
}
