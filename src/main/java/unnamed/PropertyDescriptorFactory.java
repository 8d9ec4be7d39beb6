/*
 * Function0 that, when invoked, returns a new LockBasedStorageManager.e. It is built from the
 * member deserializer's storage manager and a new DeserializedPropertyFactory for one property
 * proto and its descriptor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class PropertyDescriptorFactory implements Function0 {
    public final MemberDeserializer memberDeserializer;
    public final ProtoBuf.Property proto;
    public final DeserializedPropertyDescriptor descriptor;

    public PropertyDescriptorFactory(MemberDeserializer memberDeserializer, ProtoBuf.Property property, DeserializedPropertyDescriptor deserializedPropertyDescriptor) {
        this.memberDeserializer = memberDeserializer;
        this.proto = property;
        this.descriptor = deserializedPropertyDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MemberDeserializer memberDeserializer = this.memberDeserializer;
        // The storage manager is reached through the deserializer's a.a.a chain, and that same
        // instance is passed into the returned object.
        LockBasedStorageManager lockBasedStorageManager = memberDeserializer.a.a.a;
        DeserializedPropertyFactory deserializedPropertyFactory = new DeserializedPropertyFactory(memberDeserializer, this.proto, this.descriptor);
        // getClass only null-checks the storage manager. Each invoke creates a fresh factory and
        // wrapper and caches nothing itself.
        lockBasedStorageManager.getClass();
        return new LockBasedStorageManager.e(lockBasedStorageManager, deserializedPropertyFactory);
    }
}
