/*
 * Custom ViewGroup that paints a filled band in one color along its top edge, behind the inflated
 * feed-item background layout. Its color is read from the BumpWaveBackgroundView styleable, and
 * onDraw scales the band's points to the measured size.
 */
package st.babyli.babylist.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import st.babyli.babylist.R

class FeedHeaderBackgroundView(context: Context, attributeSet: AttributeSet) : ViewGroup(context, attributeSet) {

    private var backgroundColor = 0

    init {
        // Without this the ViewGroup would skip onDraw and the band would never appear.
        setWillNotDraw(false)
        // Shares the BumpWaveBackgroundView styleable, so the same attribute at index 0 sets this
        // view's color.
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.BumpWaveBackgroundView)
        backgroundColor = attributes.getColor(0, 0)
        attributes.recycle()
        View.inflate(context, R.layout.feed_item_background, this)
        init()
    }

    // Fills the area above a line and a quadratic curve, up to the top edge
    private fun drawHeader(canvas: Canvas?, color: Int, c1x: Float, c1y: Float, p1x: Float, p1y: Float, p2x: Float, p2y: Float) {
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = color
        val p = Path()
        p.moveTo(0f, 0f)
        p.lineTo(c1x, c1y)
        p.quadTo(p1x, p1y, p2x, p2y)
        p.lineTo(p2x, 0f)
        p.lineTo(0f, 0f)
        p.close()
        canvas!!.drawPath(p, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val heightPx = measuredHeight
        val widthPx = measuredWidth
        // For a 400x200 view the path runs down the left edge to (0,170), curves via control
        // (200,198) to (400,170), then goes up the right edge to the top, so the band's lower
        // border dips toward the middle.
        drawHeader(canvas, backgroundColor, 0f, heightPx*0.85f, widthPx*0.5f, heightPx*0.99f, widthPx*1f, heightPx * 0.85f)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }

    private fun init() {
    }

}
