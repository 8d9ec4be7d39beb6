package unnamed;

public final class ExceptionThrower {
    /**
     * Throws an IllegalArgumentException whose message is the three values joined together.
     *
     * @param message the base error message
     * @param suffix1 first suffix value
     * @param suffix2 second suffix value
     */
    public static void throwIllegalArgument(String message, Object suffix1, Object suffix2) {
        // A null message throws NullPointerException instead; null suffixes are appended as the
        // text "null".
        throw new IllegalArgumentException(new StringBuilder(message).append(suffix1).append(suffix2).toString());
    }
}
