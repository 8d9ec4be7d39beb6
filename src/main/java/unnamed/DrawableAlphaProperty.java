/*
 * Exposes a Drawable's alpha as an Integer Property named drawableAlphaCompat. Property animators
 * can read and write it through the shared ALPHA instance.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public final class DrawableAlphaProperty extends Property {
    public static final DrawableAlphaProperty ALPHA;

    static {
        DrawableAlphaProperty property = new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");
        new WeakHashMap<>();
        ALPHA = property;
    }

    @Override
    public final Object get(Object object) {
        // The int alpha is boxed to Integer to match the property's declared type.
        return ((Drawable) object).getAlpha();
    }

    @Override
    public final void set(Object object, Object value) {
        ((Drawable) object).setAlpha((Integer) value);
    }

    public DrawableAlphaProperty(Class type, String name) {
        super(type, name);
    }
}
