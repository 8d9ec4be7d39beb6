/*
 * This is a Gson model for the add-next recommendation response: recommended products plus
 * metadata holding the model version. Every field is nullable, so a missing key reads as null.
 */
package st.babyli.babylist.service.response

import com.google.gson.annotations.SerializedName

data class ApiAddNextRecommendation(

    @SerializedName("recommended_products")
    val recommendedProducts: List<ApiRecommendedProduct>? = null,

    @SerializedName("metadata")
    val metaData: ApiMetaData? = null
) {
    data class ApiMetaData(
        @SerializedName("model_version")
        val modelVersion: String? = null
    )
}
