/*
 * A mutable pair of int fields with no behavior of its own.
 */
package unnamed;

public final class IntPair {
    public int first;
    public int second;
}
