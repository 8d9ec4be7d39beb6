/*
 * Deferred factory: each invoke passes the stored substitutor's substitution to
 * TypeSubstitutor.create again and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public final class TypeSubstitutorSupplier implements Function0 {
    public final TypeSubstitutor typeSubstitutor;

    public TypeSubstitutorSupplier(TypeSubstitutor typeSubstitutor) {
        this.typeSubstitutor = typeSubstitutor;
    }

    @Override
    public final Object invoke() {
        return TypeSubstitutor.create(this.typeSubstitutor.getSubstitution());
    }
}
