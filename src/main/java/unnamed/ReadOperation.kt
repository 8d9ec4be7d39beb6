/*
 * A sealed contract that reads an Int from a rect, point, density and layout direction.
 */
package unnamed

public sealed interface ReadOperation {
  public fun read(points: Rect2, point: Long, density: Int, layoutDirection: LayoutDirection2): Int
}
