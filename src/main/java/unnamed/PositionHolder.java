/*
 * Holds one int, fixed when the object is built.
 */
package unnamed;

public final class PositionHolder {
    public final int value;

    public PositionHolder(int i) {
        this.value = i;
    }
}
