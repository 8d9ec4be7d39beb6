package unnamed;

/**
 * Unchecked exception carrying a message and, optionally, the underlying cause.
 */
public final class WrappedRuntimeException2 extends RuntimeException {
    public WrappedRuntimeException2(String message) {
        super(message);
    }

    public WrappedRuntimeException2(String message, Throwable cause) {
        super(message, cause);
    }
}
