package unnamed

import android.widget.ImageView
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * The views of the catalog sort row of the filter sheet: a header with the title, the chosen
 * sort and the expand icon, and the group the sort options' radio buttons are added to.
 * CatalogFilterAdapter looks them up in its sort-filter layout. (The sort/filter chip row above
 * the catalog lists is [SortFilterBinding].)
 */
class SortFilterItemBinding(
    private val rootView: ConstraintLayout,
    val header: ConstraintLayout,
    val expandIcon: ImageView,
    val radioGroup: RadioGroup,
    val summary: MaterialTextView,
    val title: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
