/*
 * Wraps the single brand object under the response body's "brand" key.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiBrand

data class BrandResponse(
    @SerializedName("brand")
    val brand: ApiBrand? = null,
)
