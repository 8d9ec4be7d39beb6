package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

public final class EnumEntryDescriptorFactory implements Function1 {
    public final DeserializedClassDescriptor.c entries;
    public final DeserializedClassDescriptor owner;

    public EnumEntryDescriptorFactory(DeserializedClassDescriptor.c entries, DeserializedClassDescriptor owner) {
        this.entries = entries;
        this.owner = owner;
    }

    // Builds a synthetic descriptor for the enum entry with the given name, or null if there is none
    @Override
    public final Object invoke(Object o) {
        DeserializedClassDescriptor owner = this.owner;
        DeserializationContext context = owner.y;
        Name name = (Name) o;
        DeserializedClassDescriptor.c entries = this.entries;
        ProtoBuf.EnumEntry entry = (ProtoBuf.EnumEntry) entries.a.get(name);
        if (entry != null) {
            return EnumEntrySyntheticClassDescriptor.create(context.a.a, owner, name, entries.c,
                    new DeserializedAnnotations(context.a.a, new DeserializedClassLambda(0, owner, entry)), SourceElement.NO_SOURCE);
        }
        return null;
    }
}
