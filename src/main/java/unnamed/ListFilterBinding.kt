package unnamed

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * The views of a catalog filter row whose options are a list (brand, product type): a header
 * with the title, the summary of the chosen options and the expand icon, and the options' list.
 * CatalogFilterAdapter looks them up in its list-filter layout.
 */
class ListFilterBinding(
    private val rootView: ConstraintLayout,
    val header: ConstraintLayout,
    val expandIcon: ImageView,
    val recycler: RecyclerView,
    val summary: MaterialTextView,
    val title: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
