/*
 * A function object that returns its Boolean argument unchanged.
 */
package unnamed

object BooleanIdentity : (Boolean) -> Boolean {
  override fun invoke(v: Boolean): Boolean {
    return v
  }
}
