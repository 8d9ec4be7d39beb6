package unnamed;

public final class WrappedException2 extends RuntimeException {
    /**
     * Unchecked wrapper. RuntimeException(Throwable) sets the message to cause.toString().
     */
    public WrappedException2(Throwable cause) {
        super(cause);
    }
}
