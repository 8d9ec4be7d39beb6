/*
 * Holds eight rounded-corner shapes, each built by RoundedCornerShapes.allCorners from the number
 * in its name, and zeroSpacing, a FixedSize of 0 that is assigned during object initialization.
 */
package unnamed

object SpacingTokens {
    val size48 = RoundedCornerShapes.allCorners(48f)
    val size28 = RoundedCornerShapes.allCorners(28f)
    val size32 = RoundedCornerShapes.allCorners(32f)
    val size4 = RoundedCornerShapes.allCorners(4f)
    val size16 = RoundedCornerShapes.allCorners(16f)
    val size20 = RoundedCornerShapes.allCorners(20f)
    val size12 = RoundedCornerShapes.allCorners(12f)
    val size8 = RoundedCornerShapes.allCorners(8f)
    val zeroSpacing: FixedSize

    init {
        FixedSize(48f)
        FixedSize(28f)
        FixedSize(32f)
        FixedSize(4f)
        FixedSize(16f)
        FixedSize(20f)
        FixedSize(12f)
        zeroSpacing = FixedSize(0f)
        FixedSize(8f)
    }
}
