/*
 * Operations a schema performs on messages of type T: create and freeze instances, merge, check
 * initialization, write, read from a reader or byte range, compare, hash and size.
 */
package unnamed;

public interface MessageSchema2<T> {
    T newInstance();

    void makeImmutable(T message);

    void mergeFrom(T message, T otherMessage);

    boolean isInitialized(T message);

    void writeTo(T message, ProtoWriter writer);

    void mergeFromReader(Object message, ProtoReader reader, ProtoExtensionRegistry extensionRegistry);

    boolean equalsMessage(GeneratedMessage2 first, GeneratedMessage2 second);

    int hashMessage(GeneratedMessage2 message);

    int sizeOf(MessageBase message);

    void parseFrom(T message, byte[] data, int arrayOffset, int arrayEnd, ProtoWireReader.ParseResult result);
}
