/*
 * Shows a rating as a row of MAX_RATING star images. init builds and tints the stars from the
 * star_size and margin attributes (14dp and 2dp by default). It then applies the rating attribute
 * through the setter, which picks a full, half or empty drawable per star. onClickListener
 * forwards to ratingListener, which gives each star a RatingClickListener with its index.
 */
package st.babyli.babylist.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import st.babyli.babylist.R
import unnamed.DisplayUtils
import unnamed.RatingClickListener

class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val MIN_RATING = 0
        const val MAX_RATING = 5
    }

    private val starFull: Drawable? = context.getDrawable(R.drawable.star_full)
    private val starHalf: Drawable? = context.getDrawable(R.drawable.star_half)
    private val starEmpty: Drawable? = context.getDrawable(R.drawable.star_empty)
    private val starViews = ArrayList<ImageView>()

    var rating: Float = 0f
        set(value) {
            // Clamps the value to 0..5. The setter indexes starViews, so it only works after init
            // has added all five views.
            field = value.coerceIn(0f, MAX_RATING.toFloat())
            for (starIndex in 0 until MAX_RATING) {
                // The remainder is how much of this star the rating covers: below 0.25 shows
                // empty, 0.25 up to 0.75 shows half, and anything higher shows full. For 3.6,
                // stars 0–2 are full, star 3 (0.6) is half and star 4 (−0.4) is empty.
                val remainder = field.toDouble() - starIndex
                fun stepBackground(): Drawable? = when {
                    remainder < 0.25 -> starEmpty
                    remainder >= 0.25 && remainder < 0.75 -> starHalf
                    else -> starFull
                }
                starViews[starIndex].setImageDrawable(stepBackground())
            }
        }

    init {
        orientation = HORIZONTAL
        val style = context.obtainStyledAttributes(attrs, R.styleable.RatingBar, 0, 0)
        val starSize = style.getDimensionPixelSize(R.styleable.RatingBar_star_size, DisplayUtils.dpToPx(context, 14))
        val margin = style.getDimensionPixelSize(R.styleable.RatingBar_margin, DisplayUtils.dpToPx(context, 2))

        for (i in 0 until MAX_RATING) {
            val startView = AppCompatImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(starSize, starSize).also { params ->
                    params.marginEnd = margin
                }
                setColorFilter(context.getColor(R.color.op10_49fdfd02))
            }
            starViews += startView
            addView(startView)
        }

        // Runs through the setter only after the views exist. With no attribute, the current 0
        // gives five empty stars.
        rating = style.getFloat(R.styleable.RatingBar_rating, rating)
        style.recycle()
    }

    private var ratingListener: ((Float) -> Unit)? = null
        set(value) {
            field = value
            for (i in 0 until MAX_RATING) {
                val listener = field ?: continue
                starViews[i].setOnClickListener(RatingClickListener(i, this, listener))
            }
        }

    var onClickListener: ((Float) -> Unit)?
        get() = ratingListener
        set(value) {
            ratingListener = value
        }
}
