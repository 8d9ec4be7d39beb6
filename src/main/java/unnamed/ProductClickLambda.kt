package unnamed

import android.view.View
import st.babyli.babylist.model.catalog.CatalogItem

/** A catalog row's click: hands its item to the list's click listener. */
class ProductClickLambda(
    private val clickListener: CatalogSearchResultsAdapter.ItemClickListener,
    private val item: CatalogItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickListener.onItemClick(item)
    }
}
