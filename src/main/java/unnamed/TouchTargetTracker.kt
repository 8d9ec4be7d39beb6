/*
 * Keeps observable layout state for a text field, namely the text layout result and the
 * coordinates of its text, core and decorator nodes, and uses it to map pointer positions into the
 * text. Positions are clamped to the text's visible bounds inside the decorator before being
 * converted to text layout space for offset and hit queries.
 */
package unnamed

class TouchTargetTracker {
    val layoutCache = LayoutCacheState()
    /**
     * Both names refer to the same LayoutCacheState object, so reads through either see the same
     * value.
     */
    val layoutResultHolder: LayoutCacheState = layoutCache
    val textCoordinatesState: ObservableState<Any?>
    val coreCoordinatesState: ObservableState<Any?>
    val decoratorCoordinatesState: ObservableState<Any?>
    val minHeightState: ObservableState<*>
    val viewRequester: ViewRequester

    init {
        val policy = StructuralPolicy.INSTANCE
        textCoordinatesState = ObservableState(null, policy)
        coreCoordinatesState = ObservableState(null, policy)
        decoratorCoordinatesState = ObservableState(null, policy)
        minHeightState = StateFactory.createState(Dimension(0.0f))
        viewRequester = ViewRequester()
    }

    /**
     * Coerces the position into the visible bounds of the text within the decoration box.
     */
    fun coerceInVisibleBounds(position: Long): Long {
        val coordinates = textCoordinates()
        // Bounds stay ZERO when there are no text coordinates, when they are detached, or when the
        // decorator coordinates are null.
        var bounds = RectBounds.ZERO
        if (coordinates != null) {
            val visibleBounds: RectBounds?
            if (coordinates.isAttached()) {
                visibleBounds = decoratorCoordinates()?.boundingBoxOf(coordinates, true)
            } else {
                visibleBounds = bounds
            }
            if (visibleBounds != null) {
                bounds = visibleBounds
            }
        }
        return LayoutPositions.coerceIn(position, bounds)
    }

    fun decoratorCoordinates(): NodeCoordinates? {
        return decoratorCoordinatesState.value as NodeCoordinates?
    }

    fun layoutResult(): TextLayoutData? {
        return layoutResultHolder.value as TextLayoutData?
    }

    /**
     * Converts a position to a text offset, or -1 when there is no layout yet.
     */
    fun getOffsetForPosition(position: Long, coerce: Boolean): Int {
        val layout = layoutResult() ?: return -1
        val textPosition = LayoutPositions.toTextLayout(this, if (coerce) coerceInVisibleBounds(position) else position)
        return layout.paragraphs.offsetForPosition(textPosition)
    }

    fun textCoordinates(): NodeCoordinates? {
        return textCoordinatesState.value as NodeCoordinates?
    }

    /**
     * Whether the position lies horizontally within the line it falls on.
     */
    fun isPositionOnText(position: Long): Boolean {
        val layout = layoutResult()
        if (layout != null) {
            val textPosition = LayoutPositions.toTextLayout(this, coerceInVisibleBounds(position))
            // The packed Long keeps y in the low 32 bits and x in the high 32 bits, each as raw
            // float bits.
            val y = Float.fromBits((0xffffffffL and textPosition).toInt())
            val line = layout.paragraphs.lineForVerticalPosition(y)
            val xBits = (textPosition shr 32).toInt()
            // Both line edges are inclusive, so a point exactly on lineLeft or lineRight counts as
            // on the text.
            if (Float.fromBits(xBits) >= layout.lineLeft(line) && Float.fromBits(xBits) <= layout.lineRight(line)) {
                return true
            }
        }
        return false
    }
}
