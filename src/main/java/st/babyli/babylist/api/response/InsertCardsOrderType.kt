/*
 * Maps the lowercase type strings shopify and legacy onto these constants.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

enum class InsertCardsOrderType {
    @SerializedName("shopify") Shopify,
    @SerializedName("legacy") Legacy
}
