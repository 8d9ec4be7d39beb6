/*
 * Request body for adding one item to a registry, with the item's fields nested under a reg_item
 * key when Gson serializes it. Price is sent as text, while quantity, category and product ids are
 * sent as integers.
 */
package st.babyli.babylist.api.request

import st.babyli.babylist.api.ScrapedDataTypeAdapter
import st.babyli.babylist.model.AddItemSource
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * The single-field wrapper exists because the nesting under reg_item is part of the JSON shape.
 */
data class AddRegItemRequest(
    @SerializedName("reg_item") val regItem: RegItemData,
) {
    /**
     * Every field is nullable with a null default, so a caller sets only what it knows, and
     * scraped_data is converted by ScrapedDataTypeAdapter rather than by Gson's default map
     * handling.
     */
    data class RegItemData(
        @SerializedName("title") val title: String? = null,
        @SerializedName("note") val note: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("is_favorite") val isFavorite: Boolean? = null,
        @SerializedName("private") val isPrivate: Boolean? = null,
        @SerializedName("preloved_allowed") val isOpenToSecondhand: Boolean? = null,
        @SerializedName("price") val price: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("quantity") val quantity: Int? = null,
        @JsonAdapter(ScrapedDataTypeAdapter::class) @SerializedName("scraped_data") val scrapedData: Map<String, String?>? = null,
        @SerializedName("source") val source: AddItemSource? = null,
        @SerializedName("category_id") val categoryId: Int? = null,
        @SerializedName("product_id") val productId: Int? = null,
    )
}
