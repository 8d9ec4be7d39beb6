/*
 * Checked exception that carries only a message and no cause.
 */
package unnamed;

public final class LoadException extends Exception {

    public LoadException(String s) {
        super(s);
    }
}
