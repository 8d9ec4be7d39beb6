package unnamed

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.RangeSlider
import com.google.android.material.textview.MaterialTextView

/**
 * The views of the catalog price filter row: a header with the title, the summary of the chosen
 * range and the expand icon, and the range slider. CatalogFilterAdapter looks them up in its
 * price-filter layout.
 */
class PriceFilterBinding(
    private val rootView: ConstraintLayout,
    val header: ConstraintLayout,
    val expandIcon: ImageView,
    val slider: RangeSlider,
    val summary: MaterialTextView,
    val title: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
