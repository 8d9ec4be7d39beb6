/*
 * Immutable pair of a flag and a count. EMPTY is false with a count of zero.
 */
package unnamed

public class ToggleState(
  @JvmField public val enabled: Boolean,
  @JvmField public val count: Int,
) {
  public companion object {
    @JvmField
    public val EMPTY: ToggleState = ToggleState(false, 0)
  }
}
