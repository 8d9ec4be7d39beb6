/*
 * Insets provider whose four sides are all zero, so every measure returns the pixel size of 0.dp.
 * Equality, hash code and the string form are computed from those sides in the usual data-class
 * manner.
 */
package unnamed

internal class ZeroInsets : InsetsProvider {
    private val insetsLeft: Dp = 0.dp

    private val insetsTop: Dp = 0.dp

    private val insetsRight: Dp = 0.dp

    private val insetsBottom: Dp = 0.dp

    override fun measureMinWidth(context: Density): Int = context.roundToPx(0.dp)

    override fun measureMinHeight(context: Density, layoutDirection: LayoutDirection2): Int = context.roundToPx(0.dp)

    override fun measureMaxWidth(context: Density): Int = context.roundToPx(0.dp)

    override fun measureMaxHeight(context: Density, layoutDirection: LayoutDirection2): Int = context.roundToPx(0.dp)

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Any two ZeroInsets compare equal, because all four sides are always 0.dp.
            other !is ZeroInsets -> false
            insetsLeft != other.insetsLeft -> false
            insetsTop != other.insetsTop -> false
            insetsRight != other.insetsRight -> false
            insetsBottom != other.insetsBottom -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // The sides are combined with multiplier 31, which gives every instance the same hash,
        // consistent with equals.
        var result = insetsLeft.hashCode()
        result = 31 * result + insetsTop.hashCode()
        result = 31 * result + insetsRight.hashCode()
        result = 31 * result + insetsBottom.hashCode()
        return result
    }

    override fun toString(): String =
        "Insets(left=$insetsLeft, top=$insetsTop, " +
                "right=$insetsRight, bottom=$insetsBottom)"

}
