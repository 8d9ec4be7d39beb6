package unnamed;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class ReflectionErrors {
    public static void failReflection(Object obj, String str) {
        throw new KotlinReflectionInternalError(new StringBuilder(str).append(obj).toString());
    }

    public static void failThread(Object obj, Object obj2, Object obj3) {
        throw new AssertionError("Thread " + obj + obj2 + obj3);
    }

    public static void propagateState(gug gugVar, hlb hlbVar, hlb hlbVar2) {
        hlbVar.l(gugVar.a());
        ilb.c(hlbVar2);
    }
}
