/*
 * Builds an instance through the class's no-argument constructor. It returns null, after logging
 * or reporting, when the constructor is missing, not public, or cannot be invoked.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

/** Reflects a no-arg constructor off a class and constructs it via {@code Constructor#newInstance()}. */
public final class ReflectiveInstanceFactory {
    public static ModelInstance createInstance(Class clazz) {
        Constructor<?> constructor;
        try {
            constructor = clazz.getDeclaredConstructor();
        } catch (NoSuchMethodException exception) {
            ParcelReader.logError("Cannot create an instance of ", clazz, exception);
            return null;
        }
        // A declared but non-public constructor is not made accessible. It is reported through
        // ErrorReporter and yields null.
        if (Modifier.isPublic(constructor.getModifiers())) {
            try {
                Object instance = constructor.newInstance();
                // The cast throws ClassCastException if clazz does not produce a ModelInstance.
                return (ModelInstance) instance;
            } catch (InstantiationException e) {
                ParcelReader.logError("Cannot create an instance of ", clazz, e);
                return null;
            } catch (IllegalAccessException e2) {
                ParcelReader.logError("Cannot create an instance of ", clazz, e2);
                return null;
            } catch (InvocationTargetException e3) {
                // The constructor's own failure propagates unchanged.
                throw sneakyThrow(e3);
            }
        }
        ErrorReporter.report(clazz, "Cannot create an instance of ");
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
