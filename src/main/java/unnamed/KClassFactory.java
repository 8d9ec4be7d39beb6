/*
 * Stateless Function1 singleton that wraps the given Java Class in a new KClassImpl on each call,
 * and stores nothing itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.CachesKt;
import kotlin.reflect.jvm.internal.KClassImpl;

public final class KClassFactory implements Function1 {
    public static final KClassFactory INSTANCE = new KClassFactory();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Class argument fails with ClassCastException.
        Class cls = (Class) obj;
        KClassCache kClassCache = CachesKt.a;
        return new KClassImpl<>(cls);
    }
}
