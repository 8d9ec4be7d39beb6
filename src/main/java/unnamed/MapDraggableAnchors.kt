/*
 * Maps anchor keys to float positions and finds the anchor nearest to a given position. Missing
 * keys and empty maps give NaN or null instead of throwing.
 */
package unnamed

import kotlin.math.abs

internal class MapDraggableAnchors<T>(val anchors: Map<T, Float>) : AnchorsSpec<T> {

    override fun hasPositionFor(target: T): Boolean = target in anchors

    override fun fromAnchorsFor(position: Float): T? {
        return anchors.minByOrNull {
            abs(position - it.value)
        }?.key
    }

    /**
     * Anchors behind the position in the chosen direction score infinity, so the nearest anchor
     * ahead wins. For example, at position 5 going forward with anchors at 2 and 8, the result is
     * 8. If every anchor is behind, the first one is still returned.
     */
    override fun fromAnchorsFor(position: Float, forward: Boolean): T? {
        return anchors.minByOrNull { (_, anchorPos) ->
            val proposedDirection = if (forward)
                anchorPos - position
            else position - anchorPos
            if (proposedDirection < 0) Float.POSITIVE_INFINITY else proposedDirection
        }?.key
    }

    override fun positionFor(anchor: T): Float {
        return anchors[anchor] ?: Float.NaN
    }

    override fun minPosition() = anchors.values.minOrNull() ?: Float.NaN

    override fun maxPosition() = anchors.values.maxOrNull() ?: Float.NaN

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false

        return anchors == other.anchors
    }

    /**
     * The hash depends only on the map, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = 31 * anchors.hashCode()

    override fun toString(): String {
        return "MapDraggableAnchors($anchors)"
    }
}
