/*
 * Three-argument function that ignores all its arguments and returns Unit, shared through a single
 * INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NoOpFunction3 implements Function3 {
    public static final NoOpFunction3 INSTANCE = new NoOpFunction3();

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return Unit.INSTANCE;
    }
}
