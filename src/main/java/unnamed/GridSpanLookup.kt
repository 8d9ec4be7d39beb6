package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import st.babyli.babylist.model.catalog.CatalogCategory

/**
 * Span sizes of the catalog category grid: a category tile takes one column, every other row
 * (banner, header, footer, guides) the whole width of [spanCount] columns.
 */
class GridSpanLookup(
    private val binding: RecyclerHolder,
    private val spanCount: Int,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = binding.recyclerView.adapter as? CatalogCategoryListAdapter ?: return spanCount
        return if (adapter.items.getOrNull(position) is CatalogCategory) 1 else spanCount
    }
}
