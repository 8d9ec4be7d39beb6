/*
 * Adapts scaledMeasure to a two-argument function, always passing false as its second argument.
 */
package unnamed

class ScaledMeasureLambda(
    private val layers: Array<LayerSpec>,
) : Function2<Item.Scope, Float, Any?> {
    override fun invoke(scope: Item.Scope, value: Float): Any? {
        val primaryStop = scaledMeasure(scope, false, layers, value)
        return primaryStop
    }
}
