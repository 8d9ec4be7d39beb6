/*
 * Base for key serializers that records a key class and fixes the serialization class to
 * ProtoKeyRecord. The no-argument constructor throws a NullPointerException, so subclasses must
 * pass a key class.
 */
package unnamed;

public abstract class ProtoKeySerializer<KeyT extends KeyBase, SerializationT> {
    public final Class<KeyT> keyClass;
    public final Class<SerializationT> serializationClass;

    public ProtoKeySerializer() {
        throw null;
    }

    public ProtoKeySerializer(Class keyClass)  {
        this.keyClass = keyClass;
        this.serializationClass = (Class<SerializationT>) ProtoKeyRecord.class;
    }
}
