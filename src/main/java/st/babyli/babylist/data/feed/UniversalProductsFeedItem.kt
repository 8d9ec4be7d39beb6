/*
 * Builds a feed entry of universal products by parsing the response's product JSON with Gson
 * during construction and keeping only products that pass isValid. Whether the entry is supported
 * or featured follows from how many products survive, and viewHolder remembers the most recently
 * created holder.
 */
package st.babyli.babylist.data.feed

import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonElement
import st.babyli.babylist.R
import st.babyli.babylist.data.UniversalProduct
import st.babyli.babylist.network.responses.FeedItemResponse

class UniversalProductsFeedItem(feedItemResponse: FeedItemResponse): EcommerceFeedItem(feedItemResponse) {

    class UniversalProductViewHolder(view: View) : EcommerceViewHolder(view){

        override fun bindViewHolder(feedItem: FeedItem) {
            super.bindViewHolder(feedItem)
        }

    }

    var universalProductList: List<UniversalProduct> = listOf()

    private var viewHolder: UniversalProductViewHolder? = null
    private val gsonInstance = Gson()
    /**
     * A null list gives an empty result and invalid products are dropped. Example: three JSON
     * products with one invalid yield two.
     */
    private fun buildUniversalProductList(productList: List<JsonElement>?): List<UniversalProduct> {
        val universalProductList = mutableListOf<UniversalProduct>()
        productList?.let{
            for (productJson in it) {
                val universalProduct = gsonInstance.fromJson(productJson, UniversalProduct::class.java)
                if (universalProduct.isValid()) {
                    universalProductList.add(universalProduct)
                }
            }
        }

        return universalProductList.toList()
    }

    override fun feedItemType(): String {
        return TYPE.UNIVERSAL_PRODUCTS.value
    }

    /**
     * Exactly one valid product makes the entry featured.
     */
    override fun isFeaturedProduct(): Boolean {
        return universalProductList.size == 1
    }

    /**
     * An entry with no valid products reports itself as unsupported.
     */
    override fun isSupported(): Boolean {
        return universalProductList.isNotEmpty()
    }

    override fun itemId(): String {
        return id
    }

    override fun viewHolder(view: View): FeedItemViewHolder {
        viewHolder = UniversalProductViewHolder(view)
        return viewHolder as UniversalProductViewHolder
    }

    override fun viewType(): Int {
        return TYPE.UNIVERSAL_PRODUCTS.ordinal
    }

    override fun layoutResource(): Int {
        return R.layout.feed_item_ecommerce
    }

    init {
        // A missing id falls back to "-1".
        this.id = feedItemResponse.id ?: "-1"
        // The init block sits below gsonInstance, so Gson already exists when this runs. Moving it
        // above the field would leave Gson unset at parse time.
        this.universalProductList = buildUniversalProductList(feedItemResponse.products)
    }
}
