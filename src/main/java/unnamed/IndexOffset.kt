/*
 * Declares a read-only pair of integers: an index and an offset.
 */
package unnamed

public interface IndexOffset {
    public val index: Int

    public val offset: Int
}
