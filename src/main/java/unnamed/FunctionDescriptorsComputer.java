/*
 * Maps a member name to the function descriptors of a deserialized Kotlin member scope. It looks
 * up the serialized bytes stored for the name and parses them with the ProtoBuf.Function parser in
 * the context of the scope. It turns each proto into a descriptor with the scope's
 * MemberDeserializer and keeps only those that memberScope.r accepts. It then passes the list to
 * memberScope.j and returns it converted by CollectionsKt.a.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedSimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt;

public final class FunctionDescriptorsComputer implements Function1 {
    public final DeserializedMemberScope.OptimizedImplementation implementation;

    public FunctionDescriptorsComputer(DeserializedMemberScope.OptimizedImplementation implementation) {
        this.implementation = implementation;
    }

    @Override
    public final Object invoke(Object var1) {
        Name name = (Name) var1;
        // getClass acts as a null check here, so a null name throws NullPointerException.
        name.getClass();

        DeserializedMemberScope.OptimizedImplementation implementation = this.implementation;
        LinkedHashMap functionProtos = implementation.a;
        AbstractParser parser = ProtoBuf.Function.V;
        parser.getClass();

        DeserializedMemberScope memberScope = implementation.this$0;

        // A name with no stored bytes gives an empty collection, so the loop adds nothing, but j
        // is still called with the empty list.
        byte[] bytes = (byte[]) functionProtos.get(name);
        Collection protos;
        if (bytes != null) {
            ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
            // The generated lambda gets the parser, the stream over the bytes and the scope, and
            // the functions it yields are gathered into a list; a null result is replaced by the
            // empty list.
            List parsed = h0f.p(d0f.d(new DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1(parser,
                    stream, memberScope)));
            protos = parsed != null ? (Collection) parsed : EmptyList.a;
        } else {
            protos = EmptyList.a;
        }

        // The list is sized to the proto count, which is the most descriptors it can hold.
        ArrayList descriptors = new ArrayList<>(protos.size());
        for (ProtoBuf.Function function : (Iterable<ProtoBuf.Function>) protos) {
            MemberDeserializer memberDeserializer = memberScope.b.i;
            function.getClass();
            DeserializedSimpleFunctionDescriptor descriptor = memberDeserializer.f(function);
            // A descriptor that memberScope.r rejects becomes null and is not added.
            if (!memberScope.r(descriptor)) {
                descriptor = null;
            }
            if (descriptor != null) {
                descriptors.add(descriptor);
            }
        }
        // The mutable list goes to j before it is converted, so any change j makes appears in the
        // returned collection.
        memberScope.j(descriptors, name);
        return (Collection) CollectionsKt.a(descriptors);
    }
}
