/*
 * An exception that passes either a Throwable cause or an ErrorInfo straight to ExceptionBase.
 */
package unnamed;

public final class WrappedException
extends ExceptionBase {
    public WrappedException(Throwable throwable) {
        super(throwable);
    }

    public WrappedException(ErrorInfo errorInfo) {
        super(errorInfo);
    }
}
