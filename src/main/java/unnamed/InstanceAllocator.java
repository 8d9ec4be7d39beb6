/*
 * Picks a strategy for creating objects of a given class once, during class initialization, and
 * stores it in the static allocator that callers use for allocate. Four strategies are tried in a
 * fixed order. The first one whose reflective lookup succeeds is kept for the life of the class.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class InstanceAllocator {

    public static final InstanceAllocator allocator;

    static {
        InstanceAllocator allocator2;
        try {
            // The first choice is the sun.misc.Unsafe singleton and its allocateInstance method,
            // which creates an instance without running any constructor.
            Class<?> cls = Class.forName("sun.misc.Unsafe");
            Field declaredField = cls.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(null);
            Method method = cls.getMethod("allocateInstance", new Class[]{Class.class});
            allocator2 = new MethodBackedAllocator(method, obj);
        } catch (Exception e) {
            try {
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                // The second choice pairs the constructor id obtained for Object.class with
                // ObjectStreamClass.newInstance(Class, int).
                int intValue = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                allocator2 = new ConstructorIdAllocator(intValue, declaredMethod2);
            } catch (Exception e2) {
                try {
                    Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod3.setAccessible(true);
                    allocator2 = new ObjectInputAllocator(declaredMethod3);
                } catch (Exception e3) {
                    // Reached only when all three reflective lookups throw.
                    allocator2 = new FallbackAllocator();
                }
            }
        }
        allocator = allocator2;
    }

    public abstract <T> T allocate(Class<T> cls) throws IllegalAccessException, InvocationTargetException;
}
