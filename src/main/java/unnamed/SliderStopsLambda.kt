/*
 * Forwards each call to drawSliderStops with the held stops array and the flag fixed at true.
 */
package unnamed

internal class SliderStopsLambda(
    val stops: Array<ZeroLongSupplier>,
) : (TextCell, Float) -> Any? {
    override fun invoke(
        progress: TextCell,
        fraction: Float,
    ): Any? {
        return drawSliderStops(progress, true, stops, fraction)
    }
}
