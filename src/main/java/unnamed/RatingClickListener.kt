package unnamed

import android.view.View
import st.babyli.babylist.ui.view.RatingBar

/**
 * Click listener of the star at zero-based [index] of [ratingBar]: a tap on it rates
 * [index] + 1 stars and hands that rating to [listener].
 */
class RatingClickListener(
    private val index: Int,
    private val ratingBar: RatingBar,
    private val listener: (Float) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener((index + 1).toFloat())
    }
}
