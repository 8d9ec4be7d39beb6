/*
 * Returns the same stored Type on every call, supplying a fixed type where a Function0 is
 * expected.
 */
package unnamed;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function0;

public final class TypeProvider implements Function0 {
    public final Type type;

    public TypeProvider(Type type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.type;
    }
}
