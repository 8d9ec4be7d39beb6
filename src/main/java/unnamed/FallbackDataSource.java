package unnamed;

public final class FallbackDataSource extends MessageBuilder implements CopyableMarker2 {
    // This constructor always fails with a NullPointerException.
    public FallbackDataSource() {
        super(null);
        throw null;
    }

    /**
     * The only usable constructor; wraps the given message through the superclass.
     */
    public FallbackDataSource(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
