/*
 * Builds, in the given FloatArray, the transform from a view's local coordinates to window
 * coordinates by walking up through each parent that is a View. The array is first reset with
 * setIdentity. Then each view, from the topmost down, contributes its negated scroll, its position
 * and, when it is not identity, its own matrix, with the matrix field used as scratch space.
 */
package unnamed

import android.view.View

class ViewCoordinateMapper : ViewTransformer {
    // Scratch matrix and location buffer, or the two values given to the second constructor
    private val matrix: Any
    private val locationBuffer: Any

    constructor(matrix: FloatArray) {
        this.matrix = matrix
        this.locationBuffer = IntArray(2)
    }

    constructor(source: MappingSource, target: MappingTarget) {
        this.matrix = source
        this.locationBuffer = target
    }

    override fun transform(view: View, points: FloatArray) {
        setIdentity(points)
        mapPointsInView(view, points)
    }

    private fun mapPointsInView(view: View, points: FloatArray) {
        // Both casts require the FloatArray constructor; the other constructor stores a
        // MappingSource and a MappingTarget in these fields.
        val matrix = matrix as FloatArray
        when (val parent = view.parent) {
            is View -> {
                // Recursing first applies every ancestor before this view. For a root at window
                // location (0, 100) that is scrolled 30 down and holds a child at left 10, top 20,
                // the offsets add up to (10, 90).
                mapPointsInView(parent, points)
                setIdentity(matrix)
                matrix.translate(
                    -view.scrollX.toFloat(),
                    -view.scrollY.toFloat()
                )
                points.multiplyMatrixInPlace(matrix)
                setIdentity(matrix)
                matrix.translate(
                    view.left.toFloat(),
                    view.top.toFloat()
                )
                points.multiplyMatrixInPlace(matrix)
            }
            else -> {
                // The topmost view uses its window location in place of left and top.
                val locationBuffer = locationBuffer as IntArray
                view.getLocationInWindow(locationBuffer)
                setIdentity(matrix)
                matrix.translate(
                    -view.scrollX.toFloat(),
                    -view.scrollY.toFloat()
                )
                points.multiplyMatrixInPlace(matrix)
                setIdentity(matrix)
                matrix.translate(
                    locationBuffer[0].toFloat(),
                    locationBuffer[1].toFloat()
                )
                points.multiplyMatrixInPlace(matrix)
            }
        }
        val viewMatrix = view.matrix
        if (!viewMatrix.isIdentity) {
            viewMatrix.copyValuesTo(matrix)
            points.multiplyMatrixInPlace(matrix)
        }
    }
}
