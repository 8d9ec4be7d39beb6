package unnamed;

public final class OutputPrefixType extends BaseNode {

    protected OutputPrefixType() {
        super(0);
    }

    public static final class OutputPrefix {
        public static final OutputPrefix TINK = new OutputPrefix("TINK");
        public static final OutputPrefix CRUNCHY = new OutputPrefix("CRUNCHY");
        public static final OutputPrefix NO_PREFIX = new OutputPrefix("NO_PREFIX");
        public final String label;

        public OutputPrefix(String label) {
            this.label = label;
        }

        @Override
        public final String toString() {
            return this.label;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof OutputPrefixType) {
            throw null;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
