/*
 * Looks up a nested class of a deserialized class descriptor by a name stored in its class proto.
 * When bit value 4 is set in the proto's c field, the name index f is resolved through
 * NameResolverUtilKt.b against y.b and looked up in the scope J0 returns. Only a ClassDescriptor
 * result is returned; any other classifier, or no match, yields null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

public final class NestedClassDescriptorGetter implements Function0 {
    public final DeserializedClassDescriptor descriptor;

    public NestedClassDescriptorGetter(DeserializedClassDescriptor deserializedClassDescriptor) {
        this.descriptor = deserializedClassDescriptor;
    }

    @Override
    public final Object invoke() {
        DeserializedClassDescriptor deserializedClassDescriptor = this.descriptor;
        ProtoBuf.Class classProto = deserializedClassDescriptor.f;
        // With bit value 4 clear there is no name to look up, and the result is null without any
        // scope lookup.
        if ((classProto.c & 4) == 4) {
            Name nameB = NameResolverUtilKt.b(deserializedClassDescriptor.y.b, classProto.f);
            ClassifierDescriptor classifierDescriptorF = deserializedClassDescriptor.J0().f(nameB, NoLookupLocation.FROM_DESERIALIZATION);
            if (classifierDescriptorF instanceof ClassDescriptor) {
                return (ClassDescriptor) classifierDescriptorF;
            }
        }
        return null;
    }
}
