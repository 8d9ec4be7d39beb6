/*
 * Declares a measure over groups of measurables and gives default implementations of the four
 * intrinsic sizes built on it. Each intrinsic method wraps every measurable in an
 * IntrinsicSizeMeasurer2 tagged Min or Max and Width or Height, then builds constraints from the
 * given size. It then runs measure in a MeasureScopeDelegate for the owner's layout direction and
 * returns the width or height of the result. The group structure of the measurables is kept as
 * given.
 */
package unnamed

interface IntrinsicMeasurePolicy2 {
    fun measure(
        scope: MeasureScope,
        measurables: List<List<Measurable>>,
        constraints: Long,
    ): MeasureResult

    fun minIntrinsicWidth(
        owner: LayoutDirectionOwner,
        measurables: List<List<IntrinsicMeasurable>>,
        w: Int,
    ): Int {
        // Maps each group separately, so measure receives the same nested shape it gets in a
        // normal pass, with every measurable tagged Min and Width.
        val boxedMeasurables =
            measurables.map { group: List<IntrinsicMeasurable> ->
                group.map { measurable: IntrinsicMeasurable ->
                    IntrinsicSizeMeasurer2(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
                }
            }
        // Constraints are built from w alone, passed in the fourth argument, with the other size
        // arguments 0.
        val contentConstraints = ConstraintsFactory.create(0, 0, 0, w, 7)
        // The scope carries the owner's current layout direction, so direction-dependent measure
        // logic behaves as in a real pass.
        val layout = measure(MeasureScopeDelegate(owner, owner.layoutDirection), boxedMeasurables, contentConstraints)
        return layout.width
    }

    fun minIntrinsicHeight(
        owner: LayoutDirectionOwner,
        measurables: List<List<IntrinsicMeasurable>>,
        h: Int,
    ): Int {
        val boxedMeasurables =
            measurables.map { group: List<IntrinsicMeasurable> ->
                group.map { measurable: IntrinsicMeasurable ->
                    IntrinsicSizeMeasurer2(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
                }
            }
        // The height variants pass h in the second argument instead, with a different final
        // argument from the width variants.
        val contentConstraints = ConstraintsFactory.create(0, h, 0, 0, 13)
        val layout = measure(MeasureScopeDelegate(owner, owner.layoutDirection), boxedMeasurables, contentConstraints)
        return layout.height
    }

    /**
     * Same steps as minIntrinsicWidth; only the Max tag on each wrapped measurable differs.
     */
    fun maxIntrinsicWidth(
        owner: LayoutDirectionOwner,
        measurables: List<List<IntrinsicMeasurable>>,
        w: Int,
    ): Int {
        val boxedMeasurables =
            measurables.map { group: List<IntrinsicMeasurable> ->
                group.map { measurable: IntrinsicMeasurable ->
                    IntrinsicSizeMeasurer2(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
                }
            }
        val contentConstraints = ConstraintsFactory.create(0, 0, 0, w, 7)
        val layout = measure(MeasureScopeDelegate(owner, owner.layoutDirection), boxedMeasurables, contentConstraints)
        return layout.width
    }

    /**
     * Same steps as minIntrinsicHeight, with each measurable tagged Max.
     */
    fun maxIntrinsicHeight(
        owner: LayoutDirectionOwner,
        measurables: List<List<IntrinsicMeasurable>>,
        h: Int,
    ): Int {
        val boxedMeasurables =
            measurables.map { group: List<IntrinsicMeasurable> ->
                group.map { measurable: IntrinsicMeasurable ->
                    IntrinsicSizeMeasurer2(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
                }
            }
        val contentConstraints = ConstraintsFactory.create(0, h, 0, 0, 13)
        val layout = measure(MeasureScopeDelegate(owner, owner.layoutDirection), boxedMeasurables, contentConstraints)
        return layout.height
    }
}
