/*
 * Gives every layout policy default intrinsic sizes, so implementers supply only measure. Each of
 * the four queries reruns measure inside an IntrinsicsMeasureScope that keeps the caller's layout
 * direction, then reads one dimension of the result.
 */
package unnamed

// Measure policy of a layout; the intrinsic sizes are found by measuring
// the children wrapped as intrinsic measurables.
interface MeasurePolicy {
    fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val intrinsics = ArrayList<DefaultIntrinsicMeasurable>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            // Each child's wrapper records the Max and Width tags for this query; the list is
            // presized and filled by index, keeping child order.
            intrinsics.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width))
        }
        // The width queries put the given height into the constraints and return only the result's
        // width.
        val constraints = ConstraintsFactory.create(0, 0, 0, height, 7)
        return measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), intrinsics, constraints).width
    }

    fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val intrinsics = ArrayList<DefaultIntrinsicMeasurable>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            // This differs from maxIntrinsicWidth only in the Min tag.
            intrinsics.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width))
        }
        val constraints = ConstraintsFactory.create(0, 0, 0, height, 7)
        return measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), intrinsics, constraints).width
    }

    fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val intrinsics = ArrayList<DefaultIntrinsicMeasurable>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            intrinsics.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height))
        }
        // The height queries mirror the width ones: the given width goes into the constraints and
        // only the result's height is returned.
        val constraints = ConstraintsFactory.create(0, width, 0, 0, 13)
        return measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), intrinsics, constraints).height
    }

    fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val intrinsics = ArrayList<DefaultIntrinsicMeasurable>(measurables.size)
        val size = measurables.size
        for (index in 0 until size) {
            val measurable = measurables[index]
            intrinsics.add(DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height))
        }
        val constraints = ConstraintsFactory.create(0, width, 0, 0, 13)
        return measure(IntrinsicsMeasureScope(scope, scope.layoutDirection), intrinsics, constraints).height
    }

    /**
     * This is the one abstract member. All four intrinsic methods call it, so it receives
     * intrinsic wrappers as well as real measurables.
     */
    fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult
}
