/*
 * Defines a validation exception carrying a message and, optionally, a cause, both passed straight
 * to BaseException.
 */
package unnamed;

public class ValidationException4 extends BaseException {
    public ValidationException4(String str) {
        super(str);
    }

    public ValidationException4(String str, Throwable th) {
        super(str, th);
    }
}
