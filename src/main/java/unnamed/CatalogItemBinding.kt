/*
 * Turns an inflated catalog row into one object that holds typed references to its child views, so
 * adapters reach them without repeated lookups. inflate inflates the layout and hands the result
 * to bind, which looks up every child by ID and fails at once if any of them is absent.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import st.babyli.babylist.ui.view.RatingBar

/**
 * The views of a catalog product row (R.layout.catalog_item) that the catalog list adapters bind.
 */
class CatalogItemBinding(
    private val rootView: LinearLayout,
    val productImage: ImageView,
    val badgeImage: ImageView,
    val brandText: TextView,
    val titleText: TextView,
    val priceText: TextView,
    val compareAtText: TextView,
    val badgeCallout: TextView,
    val priceGroup: LinearLayout,
    val textCallout: TextView,
    val ratingBar: RatingBar,
    val reviewCountText: TextView,
    val merchText: TextView,
    val calloutText: TextView,
    val optionsCta: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Passes attachToRoot false, so parent only supplies layout parameters and the caller
         * decides when the row is added.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): CatalogItemBinding =
            bind(inflater.inflate(R.layout.catalog_item, parent, false))

        @JvmStatic
        fun bind(view: View): CatalogItemBinding {
            // The view type T is inferred from the constructor parameter each call fills. A lookup
            // that finds nothing reports the ID's resource name through Assertions.fail instead of
            // returning null.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: Assertions.fail("Missing required view with ID: ${view.resources.getResourceName(id)}")
            // Arguments are positional, so their order must match the constructor's. The root cast
            // throws if the layout's top view isn't a LinearLayout.
            return CatalogItemBinding(
                view as LinearLayout, find(R.id.productImage), find(R.id.badgeImage), find(R.id.brandText),
                find(R.id.titleText), find(R.id.priceText), find(R.id.compareAtText), find(R.id.badgeCallout),
                find(R.id.priceGroup), find(R.id.textCallout), find(R.id.ratingBar), find(R.id.reviewCountText),
                find(R.id.merchText), find(R.id.calloutText), find(R.id.optionsCta),
            )
        }
    }
}
