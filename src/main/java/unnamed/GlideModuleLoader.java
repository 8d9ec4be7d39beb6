/*
 * Creates a GlideModule from a class name by reflection: the class is looked up, built through its
 * no-argument constructor, then checked for the expected type.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {

    public static GlideModule loadGlideModule(String className) {
        Class<?> clazz;
        try {
            // An unknown name becomes IllegalArgumentException with the lookup failure as its
            // cause.
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object result = null;
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            result = constructor.newInstance();
        } catch (InstantiationException e) {
            // Each reflective failure, including a missing no-argument constructor or one that
            // throws, is rethrown as RuntimeException naming the class.
            throwInstantiationError(clazz, e);
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
        }
        // Reached only after construction succeeded, since throwInstantiationError always throws;
        // an object of another type goes to TypeCheckErrors.unexpectedType, and null is returned
        // if that call returns.
        if (!(result instanceof GlideModule)) {
            TypeCheckErrors.unexpectedType(result, "Expected instanceof GlideModule, but found: ");
            return null;
        }
        return (GlideModule) result;
    }

    public static void throwInstantiationError(Class clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
