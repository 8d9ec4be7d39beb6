/*
 * Shared shape constants: a full-corner token, corner radius 8 and border width 1.
 */
package unnamed

object ShapeDefaults {
    @JvmField
    val defaultShape: ShapeToken = ShapeToken.CornerFull

    @JvmField
    val cornerRadius: Float = 8.0f

    @JvmField
    val borderWidth: Float = 1.0f
}
