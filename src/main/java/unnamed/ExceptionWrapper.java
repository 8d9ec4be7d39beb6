/*
 * BaseException subtype, built either with no cause or wrapping one.
 */
package unnamed;

public final class ExceptionWrapper extends BaseException {
    public ExceptionWrapper() {
    }

    public ExceptionWrapper(Throwable cause) {
        super(cause);
    }
}
