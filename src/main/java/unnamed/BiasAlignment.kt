package unnamed

import androidx.compose.ui.Alignment

data class BiasAlignment(
    val horizontalBias: Float,
    val verticalBias: Float
) : Alignment {

    /**
     * Width and x use the high 32 bits, height and y the low. With space width 100, size 20: bias
     * -1 gives x 0, bias 0 gives 40, bias 1 gives 80.
     */
    override fun align(size: Long, space: Long, layoutDirection: LayoutDirection2): Long {
        val centerY = (space.toInt() - size.toInt()) / 2f
        val centerX = ((space shr 32).toInt() - (size shr 32).toInt()) / 2f

        // Any direction other than Ltr mirrors the horizontal bias.
        val resolvedHorizontalBias =
            if (layoutDirection != LayoutDirection2.Ltr) -horizontalBias else horizontalBias

        val x = centerX * (1 + resolvedHorizontalBias)
        val y = centerY * (1 + verticalBias)
        // x goes into the high 32 bits, y into the low 32 bits
        return (Math.round(y).toLong() and 0xffffffffL) or (Math.round(x).toLong() shl 32)
    }

    data class Horizontal(val bias: Float) : Alignment.AlignmentSpec {
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection2): Int {
            // In Rtl direction we need to flip the bias of alignment. -1f is Left in default Ltr.
            val resolvedBias = if (layoutDirection != LayoutDirection2.Ltr) -bias else bias
            return Math.round((space - size) / 2f * (1 + resolvedBias))
        }
    }

    /**
     * Aligns vertically with a [bias] between top and bottom.
     */
    data class Vertical(val bias: Float) : Alignment.VerticalAlignmentSpec {
        /**
         * For example, space 50, size 10 and bias 1 give 20 * 2 = 40, flush with the bottom.
         */
        override fun align(size: Int, space: Int): Int =
            Math.round((space - size) / 2f * (1 + bias))
    }
}
