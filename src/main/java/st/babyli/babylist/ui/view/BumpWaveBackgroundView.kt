/*
 * Fills its area below one curved edge in a single color that comes from a styled attribute or
 * from setColor. The curve runs from the top-left corner through two quadratic segments to the
 * right edge, and the area under it is closed off along the bottom.
 */
package st.babyli.babylist.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import st.babyli.babylist.R

/**
 * Presentation View that draws a single wave background in one color.
 */
class BumpWaveBackgroundView(context: Context?, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    /** Bump Wave Color */
    private var color: Int = 0

    init {
        val layoutInflater = LayoutInflater.from(getContext())

        val rootView = layoutInflater.inflate(R.layout.view_bump_wave_background, this, false)
        addView(rootView)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        // ViewGroups skip onDraw by default; without this the wave would never be painted.
        setWillNotDraw(false)

        getContext().obtainStyledAttributes(attrs, R.styleable.BumpWaveBackgroundView).apply {

            // Reads the first attribute of the styleable, falling back to 0, which draws fully
            // transparent.
            this@BumpWaveBackgroundView.color = getColor(0, 0)

            // The TypedArray must be recycled after its values are read.
            recycle()
        }
    }

    @Override
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val viewHeight = measuredHeight.toFloat()
        val viewWidth = measuredWidth.toFloat()

        val bumpColor: Int = color

        val bumpPaint: Paint = Paint().apply {
            style = Paint.Style.FILL
            color = bumpColor
        }

        // For a 200×100 view: control (30,70) to (100,40), then control (180,0) to (200,75), then
        // down to (200,100) and back to (0,100).
        val bumpPath: Path = Path().apply {
            moveTo(0f, 0f)
            quadTo(viewWidth * 0.15f, viewHeight * 0.70f, viewWidth * 0.50f, viewHeight * 0.40f)
            quadTo(viewWidth * 0.90f, viewHeight * 0.0f, viewWidth, viewHeight * 0.75f)
            lineTo(viewWidth, viewHeight)
            lineTo(0f, viewHeight)
            lineTo(0f, 0f)
            close()
        }

        canvas.drawPath(bumpPath, bumpPaint)
    }

    /**
     * Left empty, so the inflated child never gets a position or size.
     */
    @Override
    override fun onLayout(changed: Boolean, i: Int, i1: Int, i2: Int, i3: Int) {
        // Children are not laid out; this view only draws its background path.
    }

    /**
     * Takes a color resource id, not a color value; the new color is used the next time onDraw
     * runs.
     */
    fun setColor(colorResource: Int) {
        this@BumpWaveBackgroundView.color = getContext().getColor(colorResource)
    }
}
