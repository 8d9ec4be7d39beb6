/*
 * Groups the colors, tints, blur radius and noise that style a haze effect.
 */
package unnamed

data class HazeStyle(
  val backgroundColor: Color,
  val tints: List<HazeTintSpec>,
  val blurRadius: Dp,
  val noiseFactor: Float,
  val fallbackTint: HazeTintSpec
) {
  companion object {
    /**
     * Marks every field unset: unspecified color, no tints, NaN blur and a negative noise factor.
     */
    @JvmField
    val DEFAULT: HazeStyle = HazeStyle(
      backgroundColor = Color.Unspecified,
      tints = emptyList(),
      blurRadius = Dp(Float.NaN),
      noiseFactor = -1f,
      fallbackTint = HazeTintSpec.DEFAULT
    )
  }
}
