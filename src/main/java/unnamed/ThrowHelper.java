package unnamed;

public final class ThrowHelper {
    /**
     * Always throws; the message is prefix followed directly by both values, and a null value
     * appears as "null".
     */
    public static void throwWithMessage(String prefix, Object obj, Object obj2) {
        String message;
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(obj);
        sb.append(obj2);
        message = sb.toString();
        throw new IllegalArgumentException(message);
    }

    /** Always throws a NullPointerException with the message (a view binding's missing view). */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
