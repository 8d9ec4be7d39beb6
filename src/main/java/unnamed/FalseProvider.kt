/*
 * Function object that takes no arguments and always returns false.
 */
package unnamed

object FalseProvider : () -> Boolean {
  override fun invoke(): Boolean {
    return false
  }
}
