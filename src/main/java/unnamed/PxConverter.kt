/*
 * A measure scope tied to a density source; init installs a MeasureScopeAdapter over this object
 * as its scope.
 */
package unnamed

class PxConverter(val density: DensitySource) : MeasureScopeBase() {

    var constraints: Long = ConstraintsFactory.create(0, 0, 0, 0, 15)

    init {
        val layoutDirection = LayoutDir.Ltr
        scope = MeasureScopeAdapter(this)
    }

    override fun roundToPx(value: Float?): Int = super.roundToPx(value)
}
