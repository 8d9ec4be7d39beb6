/*
 * Loads a drawable for a resource context, trying a themed loader first and falling back to
 * Resources.getDrawable with the given theme or the context's own theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class DrawableCompat {
    /**
     * Shared across threads; once the themed loader's classes are found to be missing it is set to
     * false for good, so later calls go straight to the fallback.
     */
    public static volatile boolean useVectorFallback = true;

    public static Drawable loadDrawable(Context context, Context context2, int i, Resources.Theme theme) {
        try {
            if (useVectorFallback) {
                return getThemedDrawable(context2, i, theme);
            }
        } catch (NoClassDefFoundError e) {
            useVectorFallback = false;
        } catch (IllegalStateException e2) {
            // An IllegalStateException is rethrown when both contexts share a package name; for a
            // resource context from another package, the drawable is loaded through
            // Context.getDrawable without the theme.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e2;
            }
            return context2.getDrawable(i);
        } catch (Resources.NotFoundException e3) {
        }
        if (theme == null) {
            theme = context2.getTheme();
        }
        Resources resources = context2.getResources();
        ThreadLocal<TypedValue> typedValues = ResourceHelper.typedValues;
        return resources.getDrawable(i, theme);
    }

    public static Drawable getThemedDrawable(Context context, int i, Resources.Theme theme) {
        Context context2;
        if (theme != null) {
            // When a theme is given, a wrapper context receives that theme and the configuration
            // of the theme's resources before loading; without a theme the context is used as it
            // is.
            ThemedContext themedContext = new ThemedContext(context);
            themedContext.theme = theme;
            Resources resources = theme.getResources();
            themedContext.applyOverrideConfiguration(resources.getConfiguration());
            context2 = themedContext;
        } else {
            context2 = context;
        }
        return DrawableLoader.load(context2, i);
    }
}
