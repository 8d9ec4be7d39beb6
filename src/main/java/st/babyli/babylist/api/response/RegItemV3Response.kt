/*
 * Uses the same "reg_item" key as RegItemResponse, but here the value is a nullable ApiRegItemV3
 * with no default.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiRegItemV3
import com.google.gson.annotations.SerializedName

data class RegItemV3Response(
    @SerializedName("reg_item") val regItem: ApiRegItemV3?,
)
