package unnamed;

public final class PreconditionThrower implements Validation.Handler {
    public static void throwIllegalArgument(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }
}
