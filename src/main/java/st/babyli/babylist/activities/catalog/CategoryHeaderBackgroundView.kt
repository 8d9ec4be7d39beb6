/*
 * Draws a white filled shape along the bottom of the view, with a left edge rising 40dp from the
 * bottom-left corner and a cubic curve back down to the bottom-right corner. The path and paint
 * are rebuilt on every onDraw from the measured size, because the path built in init sees a
 * measured size of zero.
 */
package st.babyli.babylist.activities.catalog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.helpers.ColorHelper

class CategoryHeaderBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr)  {
    private val backgroundColor = ColorHelper.getColor(R.color.white)
    private var path : Path
    private var paint : Paint? = null

    init {
        // Clears the will-not-draw flag so that onDraw is called for this view.
        setWillNotDraw(false)

        path = buildShape()
    }

    private fun buildShape(): Path {
        paint = Paint()
        paint?.style = Paint.Style.FILL
        paint?.color = backgroundColor

        val viewHeight = measuredHeight.toFloat()
        val viewWidth = measuredWidth.toFloat()
        // The view's context must be a BaseActivity; any other context throws ClassCastException
        // here.
        val density = (context as BaseActivity).displayMetrics.density

        val topY = viewHeight - 40 * density
        val curveAnchor1X = viewWidth / 2 - 77 * density
        // For example, with density 2, height 200 and width 400: topY is 120, the first anchor is
        // (46, 271) and the second is (444, 40). The first anchor lies below the bottom edge, and
        // the 9 is subtracted without scaling by density.
        val curveAnchor1Y = 40 * density - 9 + viewHeight
        val curveAnchor2X = viewWidth / 2 + 122 * density
        val curveAnchor2Y = viewHeight - 80 * density

        val path = Path()
        path.moveTo(0f, viewHeight)
        path.lineTo(0f, topY)
        path.cubicTo(curveAnchor1X, curveAnchor1Y, curveAnchor2X, curveAnchor2Y, viewWidth, viewHeight)
        path.close()

        return path
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        path = this.buildShape()

        // paint is non-null here because buildShape has just assigned it.
        canvas.drawPath(path, paint!!)
    }
}
