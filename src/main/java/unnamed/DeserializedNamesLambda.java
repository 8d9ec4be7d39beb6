/*
 * Computes a combined name set for a deserialized member scope. If the scope's n() returns null,
 * the result is null. Otherwise it is the union of m(), the e() result of field c, and the n()
 * set, merged in that order.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;

// Scope 名称集合 lambda。
public final class DeserializedNamesLambda implements Function0 {
    public final DeserializedMemberScope scope;

    public DeserializedNamesLambda(DeserializedMemberScope deserializedMemberScope) {
        this.scope = deserializedMemberScope;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] kProperty = DeserializedMemberScope.f;
        DeserializedMemberScope deserializedMemberScope = this.scope;
        Set<Name> names = deserializedMemberScope.n();
        // A null n() short-circuits the result to null, and m() and c are not read in that case.
        if (names == null) {
            return null;
        }
        return CollectionMerger.union(CollectionMerger.union(deserializedMemberScope.m(), (Iterable) deserializedMemberScope.c.e()), (Iterable) names);
    }
}
