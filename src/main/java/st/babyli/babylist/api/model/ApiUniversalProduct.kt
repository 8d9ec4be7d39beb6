/*
 * Holds one product decoded by Gson from JSON, with each property mapped to its snake_case key and
 * nested image, price and offer objects.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiUniversalProduct(
    @SerializedName("id")
    val id: Int,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("image")
    val image: ApiUniversalProductImage?,
    @SerializedName("name")
    val name: String,
    @SerializedName("fsa_hsa_eligible")
    val fsaHsaEligible: Boolean = false,
    @SerializedName("offers")
    val offers: List<ApiUniversalOffer> = emptyList(),
    @SerializedName("rating")
    val rating: Double?,
    @SerializedName("review_count")
    val reviewCount: Int?,
    @SerializedName("price")
    val price: ApiUniversalProductPrice?,
    @SerializedName("store_url")
    val storeUrl: String? = null
)
