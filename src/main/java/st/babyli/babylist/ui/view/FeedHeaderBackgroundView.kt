/*
 * Draws a filled shape with a curved bottom edge behind an inflated child layout. Every
 * constructor runs setup, which adds the child, turns on drawing for this ViewGroup and reads the
 * backgroundColor attribute (transparent by default). onDraw then fills a path from the top edge
 * down to a quadratic curve in that color.
 */
package st.babyli.babylist.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import st.babyli.babylist.R

class FeedHeaderBackgroundView: ViewGroup {

    private fun setup(attrs: AttributeSet?) {
        val child = LayoutInflater.from(context).inflate(
            R.layout.feed_product_item_view,
            this,
            false
        )
        addView(child)
        // A ViewGroup skips onDraw by default, so without this the curve would never be painted.
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(attrs, R.styleable.FeedHeaderBackgroundView)
        backgroundColor = a.getColor(R.styleable.FeedHeaderBackgroundView_backgroundColor, Color.TRANSPARENT)
        a.recycle()
    }

    @JvmOverloads
    constructor(
        context: Context,
    ) : super(context) {
        setup(null)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        setup(attrs)
    }
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        setup(attrs)
    }

    /**
     * This initializer runs before each constructor body, so it does not reset the color that
     * setup reads.
     */
    @ColorInt private var backgroundColor: Int = Color.TRANSPARENT

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
    }

    // Fills the top of the view down to a curved bottom edge.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = measuredHeight
        val width = measuredWidth.toFloat()
        val heightFloat = height.toFloat()
        // The sides stop at 85% of the height and the control point sits at 99%. For a height of
        // 200, the sides end at 170, the control y is 198 and the curve's lowest point is 184 at
        // mid-width.
        val curvingValue = heightFloat * 0.85f
        val color = backgroundColor
        val paint = paint@ {
            Paint().apply {
                style = Paint.Style.FILL
                this.color = color
            }
        }()
        val path = Path().apply {
            moveTo(0f, 0f)
            lineTo(0f, curvingValue)
            quadTo(width * 0.5f, heightFloat * 0.99f, width, curvingValue)
            lineTo(width, 0f)
            lineTo(0f, 0f)
            close()
        }
        canvas.drawPath(path, paint)
    }
}
