/*
 * Kotlin predicate, shared through the single INSTANCE, that reports whether L0() on the given
 * UnwrappedType returns a CapturedTypeConstructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public final class CapturedTypeFilter implements Function1 {
    public static final CapturedTypeFilter INSTANCE = new CapturedTypeFilter();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        UnwrappedType it = (UnwrappedType) obj;
        // getClass() on a null argument throws NullPointerException before L0() is reached.
        it.getClass();
        return it.L0() instanceof CapturedTypeConstructor;
    }
}
