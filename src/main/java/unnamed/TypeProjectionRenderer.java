/*
 * Turns a KTypeProjection into text: its string form, prefixed with "(raw) " when raw is set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.jvm.internal.ReflectionObjectRenderer;

public final class TypeProjectionRenderer implements Function1 {
    public final boolean raw;

    public TypeProjectionRenderer(boolean raw) {
        this.raw = raw;
    }

    @Override
    public final Object invoke(Object obj) {
        KTypeProjection kTypeProjection = (KTypeProjection) obj;
        ReflectionObjectRenderer reflectionObjectRenderer = ReflectionObjectRenderer.INSTANCE;
        // A null projection throws NullPointerException here.
        kTypeProjection.getClass();
        // For a projection that prints as out T, raw gives "(raw) out T" and non-raw gives "out
        // T".
        return new StringBuilder().append(this.raw ? "(raw) " : "").append(kTypeProjection).toString();
    }
}
