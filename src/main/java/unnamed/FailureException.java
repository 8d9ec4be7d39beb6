/*
 * Checked exception type that adds no fields or message of its own.
 */
package unnamed;

public final class FailureException extends Exception {
}
