package unnamed;

public final class StringPairBuilder extends MessageBuilder implements CopyableMarker2 {
    public StringPairBuilder(d5j message) {
        super(message);
    }
}
