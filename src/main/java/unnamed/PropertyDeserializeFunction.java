/*
 * A stateless singleton whose invoke casts its two arguments to MemberDeserializer and
 * ProtoBuf.Property and returns the result of g called with the property and true. Arguments of
 * the wrong type throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.KPackageImpl;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

// Function implementation that deserializes a Property using MemberDeserializer
public final class PropertyDeserializeFunction implements Function2 {
    public static final PropertyDeserializeFunction INSTANCE = new PropertyDeserializeFunction();

    @Override
    public final Object invoke(Object memberDeserializer, Object property) {
        MemberDeserializer deserializer = (MemberDeserializer) memberDeserializer;
        ProtoBuf.Property proto = (ProtoBuf.Property) property;
        int i = KPackageImpl.f;

        return deserializer.g(proto, true);
    }
}
