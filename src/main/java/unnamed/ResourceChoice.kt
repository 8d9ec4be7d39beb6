/*
 * Returns the on or off resource id by toggle state, unless kind is 0, which always yields 0.
 */
package unnamed

import android.content.res.Resources

class ResourceChoice(
  val offResId: Int,
  val onResId: Int,

  /** 0 means no resource is resolved. */
  val kind: Int,

  val visibilityCheck: (Resources) -> Boolean
)
{
  fun resolveResId(isToggled: Boolean): Int {
    return when (kind) {
      0 -> 0
      else -> when {
        isToggled -> onResId
        else -> offResId
      }
    }
  }
}
