/*
 * Checked exception carrying either a message or a wrapped cause.
 */
package unnamed;

public final class DataException extends Exception {
    public DataException(String str) {
        super(str);
    }

    public DataException(Throwable th) {
        super(th);
    }
}
