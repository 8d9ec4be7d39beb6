package unnamed

import android.view.View
import st.babyli.babylist.model.catalog.Brand

/** The catalog search's brand card click: opens the brand's page from the holder's location. */
class BrandClickLambda(
    private val holder: CatalogSearchResultsAdapter.BrandViewHolder,
    private val brand: Brand,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.handler.launchDestination(BrandPageDestination(brand.name, holder.callback))
    }
}
