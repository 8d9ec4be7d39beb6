/*
 * Draws a vector group: bind rebuilds the transform matrix and clip path when their dirty flags
 * are set, applies both to the canvas inside a saved state, and draws each child in order. It also
 * tracks whether all children share one solid color, updating that tint as children are inserted
 * or report changes through childListener, which forwards changes to this group's own listener.
 */
package unnamed

import kotlin.math.cos
import kotlin.math.sin

class VectorGroup : ListenableState() {

    /**
     * Created on first rebuild, then reset and reused.
     */
    var matrix: FloatArray? = null
    /**
     * Holds the built clip path; reused across rebuilds and refilled only when clipPaths is
     * non-empty.
     */
    var layerPaint: PathHolder? = null

    /**
     * Listener to track for changes
     */
    override var listener: ((listenableState: ListenableState) -> Unit)? = null

    /**
     * Draws this group, applying its transform and clip path, and then its children
     */
    override fun bind(drawScope: DrawScope) {
        // The flag is cleared after rebuilding and the transform fields are plain properties, so a
        // change takes effect only after matrixDirty is set to true again.
        if (matrixDirty) {
            var target = matrix
            if (target == null) {
                target = MatrixKt.identity()
                matrix = target
            } else {
                MatrixKt.reset(target)
            }
            // Translate to translation plus pivot, rotate, scale, then translate back by the
            // pivot, so rotation and scale happen around the pivot; a point at the pivot lands at
            // translation plus pivot.
            MatrixKt.translate(target, translationX + pivotX, translationY + pivotY)

            // Rotation around the Z axis
            val degrees = rotation
            if (target.size >= 16) {
                // Converts degrees to radians; at 90 degrees sin is 1 and cos 0, so elements 0-3
                // take the old 4-7 and elements 4-7 take the negated old 0-3.
                val radians = degrees * 0.017453292519943295
                val sin = sin(radians).toFloat()
                val cos = cos(radians).toFloat()
                val m0 = target[0]
                val m4 = target[4]
                val negSin = -sin
                val m1 = target[1]
                val m5 = target[5]
                val m2 = target[2]
                val m6 = target[6]
                val m3 = target[3]
                val m7 = target[7]
                target[0] = sin * m4 + cos * m0
                target[1] = sin * m5 + cos * m1
                target[2] = sin * m6 + cos * m2
                target[3] = sin * m7 + cos * m3
                target[4] = m4 * cos + m0 * negSin
                target[5] = m5 * cos + m1 * negSin
                target[6] = m6 * cos + m2 * negSin
                target[7] = cos * m7 + negSin * m3
            }

            // Scale, with a Z scale of 1
            val sx = scaleX
            val sy = scaleY
            if (target.size >= 16) {
                target[0] *= sx
                target[1] *= sx
                target[2] *= sx
                target[3] *= sx
                target[4] *= sy
                target[5] *= sy
                target[6] *= sy
                target[7] *= sy
                // Multiplying by 1 keeps Z unscaled.
                target[8] *= 1.0f
                target[9] *= 1.0f
                target[10] *= 1.0f
                target[11] *= 1.0f
            }

            MatrixKt.translate(target, -pivotX, -pivotY)
            matrixDirty = false
        }
        if (clipPathsDirty) {
            // With no clip paths the old holder is kept, but the check before clipping skips it.
            if (clipPaths.isNotEmpty()) {
                layerPaint = (layerPaint ?: PathUtils.createPathHolder()).also {
                    clipPaths.build(it)
                }
            }
            clipPathsDirty = false
        }
        val drawContext = drawScope.drawContext
        // State is restored in finally so this group's transform and clip are undone after its
        // children, including when a child throws.
        val saveCount = drawContext.saveState()
        drawContext.canvas.save()
        try {
            val canvasHolder = drawContext.canvasHolder
            matrix?.let { mat ->
                (canvasHolder.drawContext as DrawContext).canvas.transform(mat)
            }

            val clipPath = layerPaint
            if (clipPaths.isNotEmpty() && clipPath != null) {
                canvasHolder.clipPath(clipPath, ClipOp.Intersect)
            }

            for (i in 0 until children.size) {
                children[i].bind(drawScope)
            }
        } finally {
            drawContext.restoreState(saveCount)
        }
    }

    /**
     * List of child path and vector groups to render
     */
    val children: MutableList<ListenableState> = mutableListOf<ListenableState>()

    /**
     * Stays true only while every child seen so far shares one solid RGB color; nothing here sets
     * it back to true once false.
     */
    var hasUniformTint = true
    var tint: Color = Color.Unspecified

    /**
     * Name associated with the tag for debugging purposes
     */
    var name: String = ""

    /**
     * Retrieve the list of clip paths associated with this group
     */
    var clipPaths: List<PathNode> = emptyList<PathNode>()
    var clipPathsDirty = true

    /**
     * X axis scale
     */
    var scaleX = 1.0f

    /**
     * Y axis scale
     */
    var scaleY = 1.0f

    /**
     * X coordinate to scale and rotate around
     */
    var pivotX = 0.0f

    /**
     * Y coordinate to scale and rotate around
     */
    var pivotY = 0.0f

    /**
     * Translation of the group along the X axis
     */
    var translationX = 0.0f

    /**
     * Translation of the group along the Y axis
     */
    var translationY = 0.0f

    /**
     * Rotation of the group in degrees
     */
    var rotation = 0.0f

    var matrixDirty = true

    /**
     * Adds a path to the group at the specified insertion [index]
     */
    fun insertChild(index: Int, child: ListenableState) {
        // An index inside the list replaces that child rather than shifting; any larger index
        // appends, so with two children index 1 replaces and index 5 adds a third.
        if (index < children.size) {
            children[index] = child
        } else {
            children.add(child)
        }
        updateTintFrom(child)
        // Later changes to the child re-run the tint check through childListener.
        child.listener = childListener
        notifyListener()
    }

    /**
     * Listener that updates the uniform tint from a changed child and forwards the change
     */
    val childListener: ((ListenableState) -> Unit) = { child ->
        updateTintFrom(child)
        listener?.invoke(child)
    }

    /**
     * Unspecified colors are ignored and the first real color is adopted; alpha is not compared,
     * so red at half and full opacity still count as uniform.
     */
    fun updateTint(newTint: Color) {
        if (hasUniformTint) {
            if (newTint == Color.Unspecified) {
                return
            } else if (tint == Color.Unspecified) {
                tint = newTint
            } else if (tint.red != newTint.red ||
                tint.blue != newTint.blue ||
                tint.green != newTint.green
            ) {
                hasUniformTint = false
                tint = Color.Unspecified
            }
        }
    }

    fun updateTintFrom(child: ListenableState) {
        // Non-solid fill or stroke brushes, or a non-uniform child group, end uniform tint; other
        // child types change nothing.
        when (child) {
            is VectorPath -> {
                val fill = child.fill
                if (hasUniformTint && fill != null) {
                    if (fill is SolidColorBrush) {
                        updateTint(fill.value)
                    } else {
                        hasUniformTint = false
                        tint = Color.Unspecified
                    }
                }

                val stroke = child.stroke
                if (hasUniformTint && stroke != null) {
                    if (stroke is SolidColorBrush) {
                        updateTint(stroke.value)
                    } else {
                        hasUniformTint = false
                        tint = Color.Unspecified
                    }
                }
            }
            is VectorGroup -> {
                if (child.hasUniformTint && hasUniformTint) {
                    updateTint(child.tint)
                } else {
                    hasUniformTint = false
                    tint = Color.Unspecified
                }
            }
        }

    }

    override fun toString(): String {
        // No separator follows the name, and each child is tab-prefixed and newline-terminated.
        return StringBuilder().apply {
            append("VGroup: ")
            append(name)

            for (i in 0 until children.size) {
                val child = children[i]
                append("\t")
                append(child.toString())
                append("\n")
            }
        }.toString()
    }
}
