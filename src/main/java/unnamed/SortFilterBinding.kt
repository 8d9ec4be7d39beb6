package unnamed

import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * The views of the sort/filter chip row (R.layout.catalog_filter_chips): the catalog search
 * screen's header and the category header of the catalog list bind it.
 */
class SortFilterBinding(
    private val rootView: HorizontalScrollView,
    val scrollView: HorizontalScrollView,
    val firstButton: Button,
    val secondButton: Button,
    val thirdButton: Button,
    val fourthButton: Button,
) : ViewBinding {
    override fun getRoot(): HorizontalScrollView = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): SortFilterBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: Assertions.fail("Missing required view with ID: ${view.resources.getResourceName(id)}")
            val scrollView = view as HorizontalScrollView
            return SortFilterBinding(
                scrollView, scrollView, find(R.id.firstButton), find(R.id.secondButton),
                find(R.id.thirdButton), find(R.id.fourthButton),
            )
        }
    }
}
