/*
 * Supplies, on each call, the combination built by CollectionMerger.plus from the keys of
 * implementation.b and the Iterable returned by scope.p(). Both objects are fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;

public final class ClassifierNamesLambda implements Function0 {
    public final DeserializedMemberScope.OptimizedImplementation implementation;
    public final DeserializedMemberScope scope;

    public ClassifierNamesLambda(DeserializedMemberScope.OptimizedImplementation implementation, DeserializedMemberScope scope) {
        this.implementation = implementation;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here. Each call builds the combination again from the current keys and
        // the current p() result.
        return CollectionMerger.plus(this.implementation.b.keySet(), (Iterable) this.scope.p());
    }
}
