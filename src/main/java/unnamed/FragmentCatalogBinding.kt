/*
 * Binds an inflated fragment_catalog root by looking up each required view by id and passing it to
 * the constructor. The title row, the result grid with its empty state, and the footer button are
 * grouped into nested holders. The sort and filter header gets its own binding built from its
 * found view. The first id that cannot be found stops binding and is named in the failure.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView

/**
 * The views of the catalog search screen's layout (R.layout.fragment_catalog) that
 * CatalogProductSearchFragment binds; the result list, the "search for" row and the footer's action button
 * are grouped as their parts of the layout.
 */
class FragmentCatalogBinding(
    private val rootView: LinearLayout,
    val headerCompose: ComposeView,
    val searchInput: EditText,
    val clearButton: ImageButton,
    val searchButton: ImageButton,
    val header: SortFilterBinding,
    val composeBar: ComposeView,
    val queryResultsContainer: LinearLayout,
    val titleBar: TitleBar,
    val queryResultsList: RecyclerView,
    val suggestions: FrameLayout,
    val suggestionList: RecyclerView,
    val emptyIcon: ImageView,
    val results: Results,
    val footer: LinearLayout,
    val resultCount: TextView,
    val actionBar: ActionBar,
) : ViewBinding {
    /**
     * This returns the root that bind cast to LinearLayout.
     */
    override fun getRoot(): LinearLayout = rootView

    /** The "search for" row above the query suggestions. */
    class TitleBar(val root: FrameLayout, val title: MaterialTextView)

    /** The result grid with its empty state. */
    class Results(
        val root: FrameLayout,
        val resultsRecycler: RecyclerView,
        val emptyState: LinearLayout,
        val emptyStateIcon: ImageView,
        val emptyStateText: TextView,
        val openSearchButton: ImageButton,
    )

    /**
     * The footer's action button together with its frame.
     */
    class ActionBar(val root: FrameLayout, val actionButton: Button)

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentCatalogBinding {
            // T is inferred from the constructor slot each call fills, so one helper serves every
            // view type. A missing id goes to Assertions.fail with the id's resource name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: Assertions.fail("Missing required view with ID: ${view.resources.getResourceName(id)}")
            // The root must be a LinearLayout or the cast throws. The finds run in argument order,
            // so the earliest missing view is the one reported.
            return FragmentCatalogBinding(
                view as LinearLayout,
                find(R.id.headerCompose),
                find(R.id.searchInput),
                find(R.id.clearButton),
                find(R.id.searchButton),
                SortFilterBinding.bind(find(R.id.header)),
                find(R.id.composeBar),
                find(R.id.queryResultsContainer),
                TitleBar(find(R.id.titleBar), find(R.id.title)),
                find(R.id.queryResultsList),
                find(R.id.suggestions),
                find(R.id.suggestionList),
                find(R.id.emptyIcon),
                Results(
                    find(R.id.results), find(R.id.resultsRecycler), find(R.id.emptyState),
                    find(R.id.emptyStateIcon), find(R.id.emptyStateText), find(R.id.openSearchButton),
                ),
                find(R.id.footer),
                find(R.id.resultCount),
                ActionBar(find(R.id.actionBar), find(R.id.actionButton)),
            )
        }
    }
}
