package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.ui.view.RatingBar

/**
 * The views of the catalog rating filter row: a header with the title, the stars of the chosen
 * rating and the expand icon; the options (the "any rating" button and one row per star count,
 * each an [ItemViewBinding2]) and the count of rated items. CatalogFilterAdapter looks them up in
 * its rating-filter layout.
 */
class RatingFilterBinding(
    private val rootView: ConstraintLayout,
    val header: ConstraintLayout,
    val expandIcon: ImageView,
    val optionsContainer: LinearLayout,
    val anyOption: MaterialRadioButton,
    val ratingBar: RatingBar,
    val oneStar: ItemViewBinding2,
    val twoStars: ItemViewBinding2,
    val threeStars: ItemViewBinding2,
    val fourStars: ItemViewBinding2,
    val fiveStars: ItemViewBinding2,
    val title: MaterialTextView,
    val count: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
