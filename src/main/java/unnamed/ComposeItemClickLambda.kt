package unnamed

import android.view.View
import st.babyli.babylist.model.catalog.CatalogItem

/** The custom cash fund tile's click: hands its item to the holder's click listener. */
class ComposeItemClickLambda(
    private val holder: CatalogSearchResultsAdapter.ComposeViewHolder,
    private val item: CatalogItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.clickListener.onItemClick(item)
    }
}
