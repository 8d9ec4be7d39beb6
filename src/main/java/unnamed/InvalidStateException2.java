/*
 * A checked exception with no message, cause or state of its own.
 */
package unnamed;

public final class InvalidStateException2 extends Exception {
}
