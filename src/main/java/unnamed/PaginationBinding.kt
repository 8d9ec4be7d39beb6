/*
 * Holds a search suggestion row's root and its itemText view, found once by bind so adapters skip
 * repeated lookups.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView

/**
 * The views of a search suggestion row (R.layout.highlight_item) that HighlightAdapter binds.
 */
class PaginationBinding(
    private val rootView: ConstraintLayout,
    val itemText: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): PaginationBinding {
            // A layout without itemText fails at once and names the missing id, rather than giving
            // a binding with a null view.
            val itemText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.itemText)
                ?: Assertions.fail("Missing required view with ID: ${view.resources.getResourceName(R.id.itemText)}")
            // The root must itself be a ConstraintLayout, or this cast throws.
            return PaginationBinding(view as ConstraintLayout, itemText)
        }
    }
}
