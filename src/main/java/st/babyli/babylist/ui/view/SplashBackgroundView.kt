package st.babyli.babylist.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import st.babyli.babylist.R

/**
 * Presentation View that draws two different wave backgrounds in two different colors, split into
 * different heights. The first is lighter and occupies the top part of this space, while the
 * second is darker on the bottom portion of what is left.
 */
class SplashBackgroundView(context: Context?, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    /** Primary Wave Color */
    private var primaryColor: Int = 0
    /** Secondary Wave Color */
    private var secondaryColor: Int = 0

    init {

        val layoutInflater = LayoutInflater.from(getContext())

        val rootView = layoutInflater.inflate(R.layout.view_splash_background, this, false)
        addView(rootView)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        // A ViewGroup skips onDraw by default, so the waves would never paint without this line.
        setWillNotDraw(false)

        getContext().obtainStyledAttributes(attrs, R.styleable.SplashBackgroundView).apply {

            this@SplashBackgroundView.primaryColor = getColor(0, 0)

            // 0 is both the attribute default and transparent. A missing or transparent primary
            // color falls back to the darkness pair.
            if (this@SplashBackgroundView.primaryColor == 0) {

                this@SplashBackgroundView.primaryColor = getContext().getColor(R.color.darkness)
                this@SplashBackgroundView.secondaryColor = getContext().getColor(R.color.darkness_light)
            } else {

                // The secondary color is always derived from the primary via c_2.e with 50, unless
                // the fallback pair is used.
                this@SplashBackgroundView.secondaryColor = ColorUtils.setAlphaComponent(primaryColor, 50)
            }

            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val viewHeight: Float = measuredHeight.toFloat()
        val viewWidth: Float = measuredWidth.toFloat()

        // Order matters: the primary wave is painted over the secondary. On a 1000px-high view,
        // the secondary edge runs from 800 at the left to 1000 at the right. The primary edge runs
        // from 940 to 820, so only a left-hand band of the secondary stays visible.
        drawWave(
                canvas = canvas,
                color = secondaryColor,
                startHeight = viewHeight * 0.80f,
                anchorWidth = viewWidth * 0.60f,
                anchorHeight = viewHeight * 1.08f,
                endWidth = viewWidth,
                endHeight = viewHeight,
                maxHeight = viewHeight
        )
        drawWave(
                canvas = canvas,
                color = primaryColor,
                startHeight = viewHeight * 0.94f,
                anchorWidth = viewWidth * 0.60f,
                anchorHeight = viewHeight * 1.08f,
                endWidth = viewWidth,
                endHeight = viewHeight * 0.82f,
                maxHeight = viewHeight
        )
    }

    override fun onLayout(changed: Boolean, i: Int, i1: Int, i2: Int, i3: Int) {
        // Children are not laid out; this view only draws its background waves.
    }

    fun setColor(colorResource: Int) {
        this@SplashBackgroundView.primaryColor = getContext().getColor(colorResource)
        // Recomputed so the secondary color stays derived from the new primary.
        this@SplashBackgroundView.secondaryColor = ColorUtils.setAlphaComponent(primaryColor, 50)
    }

    companion object {

        /**
         * To convert a sin wave into a wave we can fill, we can use a Bézier curve. This lets us
         * control the curve along a set of anchor points that are able to be dynamically sized.
         *
         * Before the wave, we fill from the wave point all the way to the maximum, bottom point
         * of this view, ensuring that there is no leftover space.
         */
        private fun drawWave(
                canvas: Canvas,
                color: Int,
                startHeight: Float,
                anchorWidth: Float,
                anchorHeight: Float,
                endWidth: Float,
                endHeight: Float,
                maxHeight: Float
        ) {

            val waveColor: Int = color

            val wavePaint: Paint = Paint().apply {
                style = Paint.Style.FILL
                this.color = waveColor
            }

            val wavePath: Path = Path().apply {

                // Starting one pixel below the bottom edge makes the fill reach past it, leaving
                // no unpainted row at the bottom.
                moveTo(0f, maxHeight + 1f)
                lineTo(0f, startHeight)
                // The anchor is a quadratic control point, so the curve bends toward it without
                // passing through it. An anchor at 1.08 of the height sits below the view and
                // pulls the edge downward.
                quadTo(anchorWidth, anchorHeight, endWidth, endHeight)
                lineTo(endWidth, maxHeight + 1f)

                close()
            }

            canvas.drawPath(wavePath, wavePaint)
        }
    }
}
