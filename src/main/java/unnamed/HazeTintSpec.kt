/*
 * Holds a tint's color, blend mode and optional brush. It also gives a readable string form and a
 * default instance that uses blend mode 3.
 */
package unnamed

internal data class HazeTintSpec(
    val color: Long,
    val blendMode: Int,
    val brush: Brush?,
) {
    /**
     * True when the color differs from 16L or a brush is set.
     */
    val isTinted: Boolean
        get() = (color != 16L) || (brush != null)

    override fun toString(): String =
        "HazeTint(color=" + ColorValue2.asString(color) + ", blendMode=" + BlendModeValue.asString(blendMode) +
                ", brush=" + brush + ")"

    companion object {
         val DEFAULT = HazeTintSpec(
             color = ColorValue2.DefaultColor,
             blendMode = 3,
             brush = null
        )

        /**
         * This is the same value that DEFAULT passes as its blend mode.
         */
        const val DEFAULT_BLEND_MODE = 3
    }
}
