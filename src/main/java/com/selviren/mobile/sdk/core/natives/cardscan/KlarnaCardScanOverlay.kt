package com.selviren.mobile.sdk.core.natives.cardscan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.getbouncer.cardscan.base.u_2
import com.selviren.mobile.R
import com.selviren.mobile.sdk.core.util.platform.DimensionUtils

/**
 * Customised overlay that's used over the camera part when the camera is open for card scanning.
 * @param context
 * [Context]
 * @param attributeSet
 * [AttributeSet]
 */
internal class KlarnaCardScanOverlay(context: Context, attributeSet: AttributeSet?) : u_2(context, attributeSet) {

    /**
     * Mask paint for creating an overlay over the portions of the viewfinder to hide (rest of) the screen.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
        // 192 of 255 makes the black mask about 75% opaque, so the camera image stays dimly
        // visible around the frame.
        alpha = 192
    }
    /**
     * Stroke paint for drawing the lines around the card number part of the viewfinder frame.
     */
    private val strokePaint = Paint().apply {
        color = context.resources.getColor(R.color.klarna_container_background)
        style = Paint.Style.STROKE
        // The stroke is half of cornerThicknessDp, so 3dp. For example, at density 2 this is 0.5 *
        // 12px = 6px.
        strokeWidth = 0.5f * DimensionUtils.dpToPx(6)
    }
    /**
     * Length of the corner of the viewfinder that's to be displayed around the card number frame.
     */
    private var cornerLength = 0
    /**
     * Dp value of the thickness of the corners of the card number frame in the viewfinder.
     */
    private val cornerThicknessDp = 6

    init {
        // Drawing uses a software layer, so the transfer mode given to maskPaint in onDraw acts on
        // this view's own pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Once the dimensions are measured and updated, the viewfinder is invalidated and redrawn.
     * @param rectF
     * [RectF] frame which is based on measured view dimensions.
     * @param i
     * Not used here.
     */
    override fun b(rectF: RectF, i: Int) {
        super.a = rectF
        // cornerLength stays 0 until the first frame arrives. postInvalidate can be called from
        // any thread.
        cornerLength = DimensionUtils.dpToPx(dp = 20)
        super.postInvalidate()
    }

    /**
     * Draws the overlay around the card number frame.
     * @param canvas
     * [Canvas] that gets drawn once the frame is updated.
     */
    override fun onDraw(canvas: Canvas) {
        // Offset of the corner lines from the edges of the frame.
        val strokeWidth = DimensionUtils.dpToPx(dp = 1)
        // Until a frame has been set, nothing is drawn, not even the mask.
        val boxRect = super.a ?: return
        // Order matters. The whole view is masked first, and then the box is drawn over that mask
        // with the mode taken from the superclass.
        maskPaint.xfermode = null
        canvas.drawPaint(maskPaint)
        maskPaint.xfermode = super.d
        canvas.drawRect(boxRect, maskPaint)

        /**
         * Offset is used to apply to the stroke stuff to keep it accurate. This should take care of the stroke width.
         */
        val halfLineWidth = 0.25f * DimensionUtils.dpToPx(dp = cornerThicknessDp)
        val cornerLength = this.cornerLength.toFloat()

        // top left
        b.apply {
            // Each corner is pushed out by 1dp so it sits just outside the box. At density 2 with
            // box left at 100px, the arm runs from 98px to 138px.
            left = boxRect.left - strokeWidth
            top = boxRect.top - strokeWidth
            right = boxRect.left - strokeWidth + cornerLength
            bottom = boxRect.top - strokeWidth + cornerLength
        }
        // Each arm runs past the corner by halfLineWidth (1.5dp). That is half the 3dp stroke, so
        // the two arms fully cover the joint.
        canvas.drawLine(b.left, b.bottom, b.left, b.top - halfLineWidth, strokePaint)
        canvas.drawLine(b.right, b.top, b.left - halfLineWidth, b.top, strokePaint)

        // top right
        b.apply {
            left = boxRect.right + strokeWidth - cornerLength
            top = boxRect.top - strokeWidth
            // The two cornerLength terms cancel, so right is boxRect.right + strokeWidth.
            right = boxRect.right + strokeWidth - cornerLength + cornerLength
            bottom = boxRect.top - strokeWidth + cornerLength
        }
        canvas.drawLine(b.right, b.bottom, b.right, b.top - halfLineWidth, strokePaint)
        canvas.drawLine(b.right + halfLineWidth, b.top, b.left, b.top, strokePaint)

        // bottom right
        b.apply {
            left = boxRect.right + strokeWidth - cornerLength
            top = boxRect.bottom + strokeWidth - cornerLength
            right = boxRect.right + strokeWidth - cornerLength + cornerLength
            bottom = boxRect.bottom + strokeWidth - cornerLength + cornerLength
        }
        canvas.drawLine(b.right, b.bottom + halfLineWidth, b.right, b.top, strokePaint)
        canvas.drawLine(b.right + halfLineWidth, b.bottom, b.left, b.bottom, strokePaint)

        // bottom left
        b.apply {
            left = boxRect.left - strokeWidth
            top = boxRect.bottom + strokeWidth - cornerLength
            right = boxRect.left - strokeWidth + cornerLength
            bottom = boxRect.bottom + strokeWidth - cornerLength + cornerLength
        }
        canvas.drawLine(b.left, b.bottom + halfLineWidth, b.left, b.top, strokePaint)
        canvas.drawLine(b.right, b.bottom, b.left - halfLineWidth, b.bottom, strokePaint)
    }
}
