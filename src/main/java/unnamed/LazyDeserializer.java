package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class LazyDeserializer implements Function0 {
    public final MemberDeserializer deserializer;
    public final ProtoBuf.Property property;
    public final DeserializedPropertyDescriptor descriptor;

    public LazyDeserializer(MemberDeserializer memberDeserializer, ProtoBuf.Property property, DeserializedPropertyDescriptor deserializedPropertyDescriptor) {
        this.deserializer = memberDeserializer;
        this.property = property;
        this.descriptor = deserializedPropertyDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MemberDeserializer memberDeserializer = this.deserializer;
        LockBasedStorageManager lockBasedStorageManager = memberDeserializer.a.a.a;
        DeserializedPropertyComputation deserializedPropertyComputation = new DeserializedPropertyComputation(memberDeserializer, this.property, this.descriptor);
        lockBasedStorageManager.getClass();
        return new LockBasedStorageManager.e<>(lockBasedStorageManager, deserializedPropertyComputation);
    }
}
