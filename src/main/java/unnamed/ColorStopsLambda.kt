/*
 * Function object that forwards a scope and size to drawColorStops with its held stops and false.
 */
package unnamed

internal class ColorStopsLambda (
    private val stops: Array<ColorStop>
) : (LayoutPlacer.Scope, Float) -> Any? {
    override fun invoke(scope: LayoutPlacer.Scope, size: Float): Any? {
        return drawColorStops(scope, false, stops, size)
    }
}
