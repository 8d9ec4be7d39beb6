/*
 * A value holder pairing a progress value with a color and a label resource id.
 */
package unnamed

data class StrengthDisplayData(
    val progress: Float,
    val color: Color,
    val labelResId: Int,
)
