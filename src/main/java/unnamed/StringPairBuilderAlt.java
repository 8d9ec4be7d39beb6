package unnamed;

public final class StringPairBuilderAlt extends MessageBuilder implements CopyableMarker2 {
    public StringPairBuilderAlt(d5j message) {
        super(message);
    }
}
