/*
 * Operations a per-message-type codec offers: create, merge, read from a reader, write, size,
 * compare, hash, freeze and check initialization of messages.
 */
package unnamed;

public interface MessageCodec<T> {
    void merge(T target, T source);

    T newInstance();

    void makeImmutable(T message);

    boolean isInitialized(T message);

    int getSerializedSize(AbstractProtoMessage message);

    boolean messagesEqual(ProtoMessage first, ProtoMessage second);

    void mergeFrom(Object message, ProtoReader reader, ProtoExtensionRegistry registry);

    int messageHashCode(ProtoMessage message);

    void writeTo(T message, ProtoWriter writer);
}
