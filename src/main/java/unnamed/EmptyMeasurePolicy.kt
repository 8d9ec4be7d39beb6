/*
 * Ignores its children and reports a layout sized from d44.h and d44.g of the constraints.
 */
package unnamed

class EmptyMeasurePolicy : bua {

    override fun c(measureScope: dua, measurables: List<ParentDataMeasurable>, constraints: Long): cua {
        return dua.y1(measureScope, d44.h(constraints), d44.g(constraints), us2(3))
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyMeasurePolicy()
    }
}
