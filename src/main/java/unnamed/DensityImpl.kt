/*
 * Holds a density and font scale, with value equality on both fields.
 */
package unnamed

class DensityImpl(
  override val density: Float,
  override val fontScale: Float,
) : Density {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DensityImpl) return false

    // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
    // Float.hashCode.
    if (density.compareTo(other.density) != 0) return false
    if (fontScale.compareTo(other.fontScale) != 0) return false

    return true
  }

  override fun hashCode(): Int {
    var result = density.hashCode()
    result = 31 * result + fontScale.hashCode()
    return result
  }

  override fun toString() = "DensityImpl(density=$density, fontScale=$fontScale)"
}
