/*
 * Contract that maps an integer for width, height, start or end to a resolved integer.
 */
package unnamed

interface IntResolver {

  fun resolveWidth(value: Int): Int
  fun resolveHeight(value: Int): Int
  fun resolveStart(value: Int): Int
  fun resolveEnd(value: Int): Int

}
