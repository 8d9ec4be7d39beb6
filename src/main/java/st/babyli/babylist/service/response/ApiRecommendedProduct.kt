/*
 * This is a Gson model for one recommended product: the universal product, its score, a sponsored
 * flag and its tracking data, mapped from snake_case keys. Each field may be null.
 */
package st.babyli.babylist.service.response

import st.babyli.babylist.api.model.ApiKoddiTracking
import st.babyli.babylist.api.model.ApiUniversalProduct

import com.google.gson.annotations.SerializedName

data class ApiRecommendedProduct(
    @SerializedName("product")
    val product: ApiUniversalProduct? = null,

    @SerializedName("score")
    val score: Double? = null,

    @SerializedName("is_sponsored")
    val isSponsored: Boolean? = null,

    @SerializedName("koddi_tracking")
    val koddiTracking: ApiKoddiTracking? = null,
)
