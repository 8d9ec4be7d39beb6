/*
 * Draws a filled background shape in the category header color whose outline is computed from the
 * view's measured size. The color is read once at construction, and each onDraw call rebuilds the
 * paint and path before filling the path. Construction also calls prepareShape once, while the
 * measured size is still zero, so `path` is already initialized if a draw happens early.
 */
package st.babyli.babylist.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import st.babyli.babylist.R
import st.babyli.babylist.ui.activity.BaseActivity

class CategoryHeaderBackgroundView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private val backgroundColor: Int
    private lateinit var path: Path
    private var paint: Paint? = null
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        prepareShape()
        paint?.let { canvas.drawPath(path, it) }
    }

    // Builds a filled wave shape along the bottom edge for the current measured size
    private fun prepareShape() {
        // Clears the will-not-draw flag so that onDraw is called for this view.
        setWillNotDraw(false)
        paint = Paint().apply {
            style = Paint.Style.FILL
        }
        paint?.color = backgroundColor
        val h = measuredHeight.toFloat()
        val w = measuredWidth.toFloat()
        // This cast requires the view to be inflated with a BaseActivity context; any other
        // context throws ClassCastException here and in init.
        val density = (context as BaseActivity).resources.displayMetrics.density
        val paddingDistance = 40 * density
        val paddingBottom = h - paddingDistance

        // With density 2, h 200 and w 400: padding 80 and bottom 120, control points (46, 271) and
        // (444, 40). The path runs from (0, 200) up to (0, 120) and curves to (400, 200).
        val curveStrangenessX = 77 * density

        val newXPoint = w / 2 - curveStrangenessX
        val newYPoint = paddingDistance - 9f + h

        val nextXPoint = w / 2 + 122 * density
        val nextYPoint = h - 2 * paddingDistance

        path = Path()
        path.moveTo(0f, h)
        path.lineTo(0f, paddingBottom)
        path.cubicTo(newXPoint,
                newYPoint,
                nextXPoint.toFloat(),
                nextYPoint,
                w,
                h)
        path.close()
    }

    init {
        // This must be assigned before prepareShape runs below, because prepareShape copies it
        // into the paint.
        backgroundColor = ContextCompat.getColor(this.context,
                R.color.category_detail_header)
        prepareShape()
    }
}
