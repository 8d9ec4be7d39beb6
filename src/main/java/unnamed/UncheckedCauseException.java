/*
 * Wraps any throwable as an unchecked exception, keeping it as cause.
 */
package unnamed;

public final class UncheckedCauseException extends RuntimeException {
    public UncheckedCauseException(Throwable cause) {
        super(cause);
    }
}
