/*
 * Static helpers that always throw: one wraps a cause in RuntimeException, and the other joins a
 * message with two values into an IllegalStateException.
 */
package unnamed;

public final class ErrorThrower3 {

    public static void rethrow(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwIllegalState(String str, Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }
}
