package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.full.IllegalPropertyDelegateAccessException;
import kotlin.reflect.jvm.KCallablesJvm;
import kotlin.reflect.jvm.internal.DescriptorKProperty;
import kotlin.reflect.jvm.internal.DescriptorKProperty0;
import kotlin.reflect.jvm.internal.ReflectKCallableKt;
import kotlin.reflect.jvm.internal.UtilKt;

public final class DelegatePropertyGetter implements Function0 {

    public final DescriptorKProperty0 property;

    public DelegatePropertyGetter(DescriptorKProperty0 descriptorKProperty0) {
        this.property = descriptorKProperty0;
    }

    @Override
    public final Object invoke() {
        try {
            int companionValue = DescriptorKProperty0.M;
            DescriptorKProperty descriptorKProperty = this.property;
            Member member = descriptorKProperty.L();
            try {
                Object obj = DescriptorKProperty.J;
                if (obj == null && descriptorKProperty.I().M() == null) {
                    throw new RuntimeException("'" + descriptorKProperty + "' is not an extension property and thus getExtensionDelegate() is not going to work, use getDelegate() instead");
                }
                Object receiver = ReflectKCallableKt.a(descriptorKProperty) ? descriptorKProperty.M() : null;
                if (receiver == obj) {
                    receiver = null;
                }
                ReflectKCallableKt.a(descriptorKProperty);
                AccessibleObject accessibleObject = member != null ? (AccessibleObject) member : null;
                if (accessibleObject != null) {
                    accessibleObject.setAccessible(KCallablesJvm.isAccessible(descriptorKProperty));
                }
                if (member == null) {
                    return null;
                }
                if (member instanceof Field) {
                    return ((Field) member).get(receiver);
                }
                if (member instanceof Method) {
                    int length = ((Method) member).getParameterTypes().length;
                    if (length == 0) {
                        return ((Method) member).invoke(null, null);
                    }
                    if (length == 1) {
                        Method method = (Method) member;
                        if (receiver == null) {
                            Class cls2 = ((Method) member).getParameterTypes()[0];
                            cls2.getClass();
                            receiver = UtilKt.d(cls2);
                        }
                        return method.invoke(null, receiver);
                    }
                    if (length == 2) {
                        Method method2 = (Method) member;
                        Object[] objArr = new Object[2];
                        objArr[0] = receiver;
                        Class cls3 = ((Method) member).getParameterTypes()[1];
                        cls3.getClass();
                        objArr[1] = UtilKt.d(cls3);
                        return method2.invoke(null, objArr);
                    }
                    throw new AssertionError("delegate method " + member + " should take 0, 1, or 2 parameters");
                }
                throw new AssertionError("delegate field/method " + member + " neither field nor method");
            } catch (IllegalAccessException e2) {
                throw new IllegalPropertyDelegateAccessException("Cannot obtain the delegate of a non-accessible property. Use \"isAccessible = true\" to make the property accessible", e2);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
