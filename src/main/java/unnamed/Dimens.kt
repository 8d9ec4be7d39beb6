package unnamed

import androidx.compose.ui.Alignment

/**
 * Shared sizing and spacing values.
 */
object Dimens {
    /**
     * Has the same value as padding but is a separate field, so changing one leaves the other
     * alone.
     */
    val spacing: Dp = 8.dp

    /**
     * Default padding size.
     */
    val padding: Dp = 8.dp

    val largeSpacing: Dp = 24.dp

    /**
     * Default stroke width.
     */
    val strokeWidth: Dp = 1.dp

    /**
     * A line count, not a Dp.
     */
    val maxLines: Int = 5

    val iconSize: Dp = 12.dp

    val titleSize: TextUnit = 14.sp

    val bodySize: TextUnit = 20.sp

    val letterSpacing: TextUnit = 0.1.sp

    val shape: BrandModel = BrandModel.standard

    val defaultColor = Alignment.Companion.preset
}
