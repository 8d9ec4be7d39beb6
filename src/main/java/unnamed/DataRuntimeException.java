/*
 * Unchecked exception carrying a message, with an optional wrapped cause.
 */
package unnamed;

public final class DataRuntimeException extends RuntimeException {
    public DataRuntimeException(String message) {
        super(message);
    }

    public DataRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
