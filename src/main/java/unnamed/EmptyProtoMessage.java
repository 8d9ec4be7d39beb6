package unnamed;

public final class EmptyProtoMessage extends MessageBuilder implements CopyableMarker2 {
    // Not supported: always throws.
    public EmptyProtoMessage() {
        super(null);
        throw null;
    }

    public EmptyProtoMessage(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
