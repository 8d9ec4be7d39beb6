package unnamed

import androidx.lifecycle.Observer
import st.babyli.babylist.model.catalog.HeroProduct

/** Shows each page of a brand's products in the brand page's list, below the brand card. */
class PaginationObserver(
    private val fragment: EventListFragment,
    private val binding: RecyclerHolder,
) : Observer<List<HeroProduct>> {
    override fun onChanged(value: List<HeroProduct>) {
        (binding.recyclerView.adapter as CatalogAdapter).setProducts(value)
    }
}
