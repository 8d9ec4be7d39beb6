/*
 * Describes a screen as two LayerSpec states, for the header and footer, and two ColorStop values,
 * for items and filters.
 */
package unnamed

interface ScreenState2 {
    val headerState: LayerSpec
    val itemsFlow: ColorStop
    val filterFlow: ColorStop
    val footerState: LayerSpec
}
