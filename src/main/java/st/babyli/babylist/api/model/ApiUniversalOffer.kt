/*
 * Gson-parsed store offer: price stays a string, richer pricing sits in the nested priceDetails,
 * and every field defaults to null when absent.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiUniversalOffer(
    @SerializedName("affiliate_url") val affiliateUrl: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("store") val store: String? = null,
    @SerializedName("store_name") val storeName: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("price_details") val priceDetails: ApiPriceDetails? = null
)
