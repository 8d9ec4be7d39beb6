/*
 * Kinds of promotional content; Gson maps each snake_case JSON string to its constant, and an
 * unrecognised string becomes null.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

enum class ApiPromotionalContentType {
    @SerializedName("category_tiles") CATEGORY_TILES,
    @SerializedName("product_row") PRODUCT_ROW,
    @SerializedName("featured_deals") FEATURED_DEALS,
    @SerializedName("banner") BANNER,
}
