/*
 * Custom ViewGroup that paints a filled wave in one color behind the inflated feed-item background
 * layout. The color comes from the first attribute of its styleable at construction, or later from
 * setColor, and onDraw scales the wave's control and end points to the measured size.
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

class BumpWaveBackgroundView(context: Context, attributeSet: AttributeSet) : ViewGroup(context, attributeSet) {

    private var backgroundColor = 0

    init {
        // A ViewGroup skips onDraw by default, so without this the wave would never be painted.
        setWillNotDraw(false)
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.BumpWaveBackgroundView)
        // Index 0 is the first attribute of the styleable; if it is absent the color stays 0,
        // which is fully transparent.
        backgroundColor = attributes.getColor(0, 0)
        attributes.recycle()
        View.inflate(context, R.layout.feed_item_background, this)
        init()
    }

    // Fills the area below two quadratic curves down to maxHeight
    private fun drawWave(canvas: Canvas?, color: Int, c1x: Float, c1y: Float, p1x: Float, p1y: Float, c2x: Float, c2y: Float, p2x: Float, p2y: Float, maxHeight: Float) {
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = color

        val p = Path()
        p.moveTo(0f, 0f)
        p.quadTo(c1x, c1y, p1x, p1y)
        p.quadTo(c2x, c2y, p2x, p2y)
        p.lineTo(p2x, maxHeight)
        p.lineTo(0f, maxHeight)
        p.lineTo(0f, 0f)
        p.close()
        canvas!!.drawPath(p, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val heightPx = measuredHeight
        val widthPx = measuredWidth
        // For a 400x200 view the path starts at (0,0), curves via control (60,140) to (200,80),
        // then via control (360,0) to (400,150), and is filled down to y=200.
        drawWave(canvas, backgroundColor, widthPx * 0.15f, heightPx * 0.7f, widthPx * 0.5f, heightPx * 0.4f, widthPx * 0.9f, heightPx * 0.0f, widthPx * 1f, heightPx * 0.75f, heightPx * 1f)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }

    fun setColor(colorResource: Int) {
        backgroundColor = ColorHelper.getColor(colorResource)
        // Inflates the layout only when there are no children, so repeated calls do not stack
        // copies.
        if (childCount == 0) View.inflate(context, R.layout.feed_item_background, this)
        init()
    }

    private fun init() {
    }
}
