/*
 * Joins PointerHandler and FlingHandler and gives both listed callbacks empty defaults.
 */
package unnamed

interface GestureSurface: PointerHandler, FlingHandler {
    fun onPointerEvent(event: IntrinsicsScope) {}
    override fun onDragDelta(identifier: Long) {}
}
