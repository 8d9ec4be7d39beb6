/*
 * Maps an abstract drawing interface onto the android.graphics.Canvas held in drawContextCanvas.
 * Clipping, transforms, save/restore and primitive draws are forwarded straight to that canvas,
 * with each paint converted by et.a and each bitmap by fs.a. Points, offsets and sizes arrive
 * packed in a Long as two 32-bit halves: the upper half holds x or width and the lower half holds
 * y or height. The circle, bitmap-offset and line draws read the halves as float bits, while the
 * source/destination bitmap draw reads them as plain ints. Assign the target canvas before
 * drawing.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Region
import retrofit2.http.Path

class AndroidCanvasDrawer: ce2 {

    /**
     * Starts as vo.a until a caller assigns the real canvas; every method acts on whatever canvas
     * this holds at call time.
     */
    var drawContextCanvas: Canvas = vo.a

    /**
     * Both rects are created together on the first call to c and reused for every later call, so c
     * allocates no Rects after that first draw.
     */
    var srcRect: Rect? = null
    var dstRect: Rect? = null

    /**
     * A clipOp of 0 selects DIFFERENCE, which cuts the rect out of the clip; every other value
     * selects INTERSECT.
     */
    override fun d(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        drawContextCanvas.clipRect(
            left,
            top,
            right,
            bottom,
            if (clipOp == 0) Region.Op.DIFFERENCE else Region.Op.INTERSECT
        )
    }

    override fun r(matrix: FloatArray) {
        // When t24.c(matrix) is true, the transform is left untouched. Otherwise slc.a fills a new
        // Matrix from the float array, and that matrix is multiplied onto the canvas's current
        // transform.
        if (!t24.c(matrix)) {
            val m = Matrix()
            slc.a(m, matrix)
            drawContextCanvas.concat(m)
        }
    }

    override fun n(degrees: Float) {
        drawContextCanvas.rotate(degrees)
    }

    override fun a(sx: Float, sy: Float) {
        drawContextCanvas.scale(sx, sy)
    }

    override fun i() = ne2.a(drawContextCanvas, true)

    override fun q() = ne2.a(drawContextCanvas, false)

    override fun p() {
        drawContextCanvas.save()
    }

    /**
     * Pops the state pushed by p or s. Android's Canvas.restore throws IllegalStateException if it
     * is called more times than save.
     */
    override fun f() = drawContextCanvas.restore()

    /**
     * The layer uses bounds.a, b, c and d as left, top, right and bottom, and is composited with
     * the converted paint when the matching f call restores it.
     */
    override fun s(bounds: hhd, paint: k6c) {
        drawContextCanvas.saveLayer(
            bounds.a, bounds.b, bounds.c, bounds.d, et.a(paint), Canvas.ALL_SAVE_FLAG
        )
    }

    /**
     * Only an mt wraps a platform Path (a_5). Any other fbc is reported through im8.b and leaves
     * the clip unchanged; clipOp maps as in d.
     */
    override fun o(path: fbc, clipOp: Int) {
        if (path is mt) {
            drawContextCanvas.clipPath(path.a_5, if (clipOp == 0) {Region.Op.DIFFERENCE} else {Region.Op.INTERSECT})
            return
        }
        im8.b("Unable to obtain android.graphics.Path")
    }

    override fun e(topLeftX: Float, topLeftY: Float) = drawContextCanvas.translate(topLeftX, topLeftY)

    override fun u(left: Float, top: Float, right: Float, bottom: Float, paint: k6c) {
        drawContextCanvas.drawRect(
            left, top, right, bottom, et.a(paint)
        )
    }

    override fun l(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paint: k6c
    ) {
        drawContextCanvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            radiusX,
            radiusY,
            et.a(paint)
        )
    }

    override fun t(radius: Float, center: Long, paint: k6c) {
        // For example, center 0x41200000_41A00000 unpacks to x = 10f and y = 20f.
        val x = Float.fromBits((center shr 32).toInt())
        val y = Float.fromBits((center and 0xffffffffL).toInt())
        drawContextCanvas.drawCircle(x, y, radius, et.a(paint))
    }

    override fun b(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        paint: k6c
    ) {
        // useCenter is false, so only the arc's curve is drawn and no wedge is closed to the
        // center.
        drawContextCanvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, et.a(paint))
    }

    override fun g(image: vw8, offset: Long, paint: k6c) {
        drawContextCanvas.drawBitmap(
            fs.a(image),
            Float.fromBits((offset shr 32).toInt()),
            Float.fromBits((offset and 0xffffffffL).toInt()),
            et.a(paint)
        )
    }

    /**
     * Here the halves are raw ints, not float bits. For example, srcOffset 0x0000000A_00000014
     * with srcSize 0x00000064_00000032 gives the rect (10, 20, 110, 70).
     */
    override fun c(image: vw8, srcOffset: Long, srcSize : Long, dstOffset: Long, dstSize : Long, paint: k6c) {
        // Because both rects are created in the same step, a non-null srcRect means dstRect is set
        // as well.
        if (srcRect == null) {
            srcRect = Rect()
            dstRect = Rect()
        }
        drawContextCanvas.drawBitmap(
            fs.a(image),
            srcRect!!.apply {
                left = (srcOffset shr 32).toInt()
                top = (srcOffset and 0xffffffffL).toInt()
                right = left + (srcSize shr 32).toInt()
                bottom = top + (srcSize and 0xffffffffL).toInt()
            },
            dstRect!!.apply {
                left = (dstOffset shr 32).toInt()
                top = (dstOffset and 0xffffffffL).toInt()
                right = left + (dstSize shr 32).toInt()
                bottom = top + (dstSize and 0xffffffffL).toInt()
            },
            et.a(paint)
        )
    }

    override fun k(p1: Long, p2: Long, paint: k6c) {
        drawContextCanvas.drawLine(
            Float.fromBits((p1 shr 32).toInt()),
            Float.fromBits((p1 and 0xffffffffL).toInt()),
            Float.fromBits((p2 shr 32).toInt()),
            Float.fromBits((p2 and 0xffffffffL).toInt()),
            et.a(paint))
    }

    override fun m(path: fbc, paint: k6c) {
        if (path is mt) {
            drawContextCanvas.drawPath(path.a_5, et.a(paint))
            return
        }
        im8.b("Unable to obtain android.graphics.Path")
    }
}
