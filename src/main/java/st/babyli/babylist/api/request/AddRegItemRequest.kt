package st.babyli.babylist.api.request

import st.babyli.babylist.api.ScrapedDataTypeAdapter
import st.babyli.babylist.model.AddItemSource
import com.google.gson.annotations.JsonAdapter
import unnamed.z0f

/**
 * Item fields sit under a single reg_item key, not at the top level of the request.
 */
data class AddRegItemRequest(
    @z0f("reg_item") val regItem: RegItemData,
) {
    /**
     * All fields default to null, price is sent as text, and scrapedData may map keys to null.
     */
    data class RegItemData(
        @z0f("title") val title: String? = null,
        @z0f("note") val note: String? = null,
        @z0f("image_url") val imageUrl: String? = null,
        @z0f("is_favorite") val isFavorite: Boolean? = null,
        @z0f("private") val isPrivate: Boolean? = null,
        @z0f("preloved_allowed") val isOpenToSecondhand: Boolean? = null,
        @z0f("price") val price: String? = null,
        @z0f("url") val url: String? = null,
        @z0f("quantity") val quantity: Int? = null,
        @JsonAdapter(ScrapedDataTypeAdapter::class) @z0f("scraped_data") val scrapedData: Map<String, String?>? = null,
        @z0f("source") val source: AddItemSource? = null,
        @z0f("category_id") val categoryId: Int? = null,
        @z0f("product_id") val productId: Int? = null,
    )
}
