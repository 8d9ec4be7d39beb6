/*
 * Creates and updates a SizeFractionModifier node, storing the shape in its orientation field and
 * the elevation in its fraction field. Two elements are equal when they share the same shape
 * instance and an equal elevation.
 */
package unnamed

internal class ShapeElevationElement(private val shape: Shape2, private val elevation: Float) :
    NodeBinder2<SizeFractionModifier>() {

    override fun node(): SizeFractionModifier {
        val node = SizeFractionModifier()
        node.orientation = shape
        node.fraction = elevation
        return node
    }

    /**
     * Both fields are rewritten on every bind without comparing them to the node's current values.
     */
    override fun bindNode(node: SizeFractionModifier) {
        node.orientation = shape
        node.fraction = elevation
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ShapeElevationElement) return false

        // The shape is compared by reference, while elevation uses numeric Float comparison.
        if (shape !== other.shape) return false
        if (elevation != other.elevation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shape.hashCode()
        result = 31 * result + elevation.hashCode()
        return result
    }
}
