/*
 * Immutable pair of ints, set once in the constructor.
 */
package unnamed;

public final class IntPair2 {
    public final int first;
    public final int second;

    public IntPair2(int region, int roles) {
        this.first = region;
        this.second = roles;
    }
}
