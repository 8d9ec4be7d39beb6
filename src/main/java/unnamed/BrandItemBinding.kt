package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/** The views of a brand card row (R.layout.brand_item) that the catalog list binds. */
class BrandItemBinding(
    private val rootView: ConstraintLayout,
    val brandName: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
