/*
 * Describes a list's layout: its id, item count, orientation, width and height, spacing, columns
 * and rows, and item sizes.
 */
package unnamed

public interface ListLayoutInfo {
    public fun id(): Long
    public fun count(): Int
    public fun orientation(): Orientation2
    public fun width(): Int
    public fun height(): Int
    public fun spacing(): Int
    public fun columns(): Int
    public fun rows(): Int
    public fun items(): List<ItemSize>
}
