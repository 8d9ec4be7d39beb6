/*
 * Holds a compile-time integer constant equal to zero.
 */
package unnamed

object ZeroConstants {
  const val ZERO: Int = 0

  init {
    IntBox(0)
  }
}
