package unnamed

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * The views of a catalog category's plain header row (R.layout.header): its teaser and title.
 */
class PlainCategoryHeaderBinding(
    private val rootView: LinearLayout,
    val teaserView: MaterialTextView,
    val titleView: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
