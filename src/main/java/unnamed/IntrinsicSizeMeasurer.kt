/*
 * A contract for reporting minimum and maximum intrinsic width and height; the height queries also
 * take a layout direction.
 */
package unnamed

internal interface IntrinsicSizeMeasurer {
    fun measureMinWidth(density: Density): Int
    fun measureMinHeight(density: Density, layoutDirection: LayoutDirection2): Int
    fun measureMaxWidth(density: Density): Int
    fun measureMaxHeight(density: Density, layoutDirection: LayoutDirection2): Int
}
