/*
 * Implements DrawingCanvas as a stateless singleton in which every operation shown, from
 * translate, scale, rotate and concat through clipping, save/restore and layers to drawing shapes,
 * paths and images, throws UnsupportedOperationException with no message. No call order matters,
 * because the first call of any kind fails. It fits where a DrawingCanvas value must be supplied
 * but no drawing should ever reach it.
 */
package unnamed

public object UnsupportedCanvas : DrawingCanvas {

    override fun translate(dx: Float, dy: Float) {
        throw UnsupportedOperationException()
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paint: CanvasPaint
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawImageRect(
        image: CanvasImage,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        paint: CanvasPaint
    ) {
        throw UnsupportedOperationException()
    }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    override fun scale(sx: Float, sy: Float) {
        throw UnsupportedOperationException()
    }

    /**
     * Because save throws, no save stack is ever kept, and a save/restore pair fails at save
     * before restore is reached.
     */
    override fun save() {
        throw UnsupportedOperationException()
    }

    override fun drawImage(image: CanvasImage, topLeftOffset: Long, paint: CanvasPaint) {
        throw UnsupportedOperationException()
    }

    override fun restore() {
        throw UnsupportedOperationException()
    }

    override fun drawLine(p1: Long, p2: Long, paint: CanvasPaint) {
        throw UnsupportedOperationException()
    }

    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        paint: CanvasPaint
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawPath(path: CanvasPath, paint: CanvasPaint) {
        throw UnsupportedOperationException()
    }

    override fun rotate(degrees: Float) {
        throw UnsupportedOperationException()
    }

    override fun clipPath(path: CanvasPath, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    /**
     * Toggling Z support throws as well, so even a state change with no drawing fails.
     */
    override fun enableZ() {
        throw UnsupportedOperationException()
    }

    override fun disableZ() {
        throw UnsupportedOperationException()
    }

    /**
     * The matrix array's size is never checked, since the call throws before reading it.
     */
    override fun concat(matrix: FloatArray) {
        throw UnsupportedOperationException()
    }

    override fun saveLayer(bounds: CanvasRect, paint: CanvasPaint) {
        throw UnsupportedOperationException()
    }

    override fun drawCircle(radius: Float, center: Long, paint: CanvasPaint) {
        throw UnsupportedOperationException()
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: CanvasPaint) {
        throw UnsupportedOperationException()
    }
}
