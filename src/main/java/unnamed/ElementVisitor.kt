/*
 * Declares the callbacks an implementation receives for a SwipeListener: start and end hooks, plus
 * one method per element kind that carries the shape, text tag, alpha value, paint, transform or
 * path where the kind has one.
 */
package unnamed

interface ElementVisitor {
    fun onStart(swipeable: SwipeListener)
    fun visitShape(swipeable: SwipeListener, shape: ShapeNode)
    fun visitText(swipeable: SwipeListener, tag: String)
    fun visitGroup(swipeable: SwipeListener)
    fun visitClip(swipeable: SwipeListener)
    fun visitAlpha(swipeable: SwipeListener, value: Float)
    fun visitPaint(swipeable: SwipeListener, addPaint: PaintNode)
    fun visitTransform(swipeable: SwipeListener, addPaint: TransformNode)
    fun visitPath(swipeable: SwipeListener, path: PathNode)
    fun onEnd(swipeable: SwipeListener)
}
