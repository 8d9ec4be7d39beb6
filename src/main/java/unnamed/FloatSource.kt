/*
 * Supplies a float value, its direction-dependent start and end, and a default.
 */
package unnamed

interface FloatSource {

  fun value(): Float

  fun start(direction: LayoutDirection2): Float

  fun end(direction: LayoutDirection2): Float

  fun default(): Float
}
