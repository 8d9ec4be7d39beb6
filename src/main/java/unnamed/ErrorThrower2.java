package unnamed;

public final class ErrorThrower2 {
    /**
     * Always throws. A null value fails with NullPointerException instead.
     */
    public static void throwIllegalArgument(Object value) {
        throw new IllegalArgumentException(value.toString());
    }
}
