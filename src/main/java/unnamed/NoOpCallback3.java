/*
 * Declares no members, so it adds no behaviour beyond Callback's own.
 */
package unnamed;

public final class NoOpCallback3 implements Callback {
}
