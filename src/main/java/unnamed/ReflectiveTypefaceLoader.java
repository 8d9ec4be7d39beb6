/*
 * Builds a Typeface from one font family object by calling Typeface's non-public
 * createFromFamiliesWithDefault through reflection. findCreateMethod looks up that method for a
 * given family class and makes it accessible. loadTypeface wraps the family in a one-element array
 * and invokes the method statically with a sans-serif fallback name and two -1 arguments.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceLoader extends TypefaceFactory {
    @Override
    public final Typeface loadTypeface(Object object) {
        try {
            Object families = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(families, 0, object);
            return (Typeface) this.createFromFamiliesMethod.invoke(null, new Object[]{families, "sans-serif", -1, -1});
        } catch (IllegalAccessException | InvocationTargetException e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    @Override
    public final Method findCreateMethod(Class<?> familyClass) throws NoSuchMethodException {
        // The method is matched by its exact parameter types: an array of the family class, a
        // String and two ints. NoSuchMethodException propagates to the caller.
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{Array.newInstance(familyClass, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE});
        method.setAccessible(true);
        return method;
    }
}
