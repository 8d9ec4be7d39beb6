package unnamed;

public final class NamedPairException extends PairException {
    public NamedPairException(String key, String value) {
        super(key, value);
    }
}
