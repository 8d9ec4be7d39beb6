package unnamed;

public final class MessageBuilder extends GeneratedMessageBuilder implements CopyableMarker {
    public MessageBuilder() {
        super(null);
        throw null;
    }

    public final void setValue(int value) {
        ensureMutable();
        IntValueMessage.setValue((IntValueMessage) this.instance, value);
    }

    public MessageBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
