/*
 * A RuntimeException whose getCause returns the public cause field, so the cause is null until
 * that field is assigned.
 */
package unnamed;

/**
 * An exception with overridden cause.
 */
public final class CauseOverrideException extends RuntimeException {
    public Exception cause;

    public CauseOverrideException(String string) {
        super(string);
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
