/*
 * Positions content within available space by a horizontal bias, where -1 is the left edge and 1
 * the right edge, while always pinning it to the top. The layout direction is never consulted, so
 * right-to-left layouts are not mirrored. The nested Horizontal applies the same horizontal
 * formula to a single axis. equals, hashCode and toString treat the vertical bias as the constant
 * -1.
 */
package unnamed

import androidx.compose.ui.Alignment

internal class BiasAbsoluteAlignment(
    val horizontalBias: Float
) : Alignment {

    // Absolute alignment: the layout direction is ignored and the vertical bias is fixed at -1.
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        // Example: space width 100, size width 40, bias 0.5 gives centerX 30 and resolvedX 1.5 *
        // 30 = 45; bias -1 gives 0 and bias 1 gives 60.
        val centerX = (space.width - size.width).toFloat() / 2f
        val resolvedX = (1 + horizontalBias) * centerX
        // The factor is zero, so y is 0 whatever the heights.
        val resolvedY = (-1 + 1) * ((space.height - size.height) / 2f)

        // Math.round rounds halves up, so 22.5 becomes 23.
        return IntOffset(Math.round(resolvedX), Math.round(resolvedY))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiasAbsoluteAlignment) return false
        // compareTo makes NaN equal to NaN and tells 0.0 from -0.0, which keeps equals consistent
        // with Float.hashCode.
        if (horizontalBias.compareTo(other.horizontalBias) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + (-1f).hashCode()
        return result
    }

    override fun toString(): String {
        return "BiasAbsoluteAlignment(" +
            "horizontalBias=$horizontalBias, " +
            "verticalBias=-1.0" +
            ")"
    }

    internal class Horizontal(val bias: Float) : Alignment.Horizontal {
        /**
         * layoutDirection is ignored here as well, so bias -1 always means the left edge.
         */
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            val centerX = (space - size).toFloat() / 2f
            val resolvedX = (1 + bias) * centerX
            return Math.round(resolvedX)
        }

        override fun toString(): String {
            return "Horizontal(bias=$bias)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Horizontal) return false
            if (bias.compareTo(other.bias) != 0) return false
            return true
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }
    }
}
