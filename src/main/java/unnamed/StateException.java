/*
 * Unchecked exception carrying only a message.
 */
package unnamed;

public final class StateException extends RuntimeException {
    public StateException(String str) {
        super(str);
    }
}
