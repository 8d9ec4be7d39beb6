package unnamed

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * The views of a catalog category's header row (R.layout.catalog_category_header_view): its
 * sort/filter chips, teaser and title.
 */
class HeaderBinding(
    private val rootView: LinearLayout,
    val chips: SortFilterBinding,
    val teaser: MaterialTextView,
    val title: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
