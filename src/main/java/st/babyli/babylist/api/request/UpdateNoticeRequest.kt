/*
 * Gson request body for a notice named by its required type; dismissed and attributes are optional
 * and default to null.
 */
package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiNoticeAttributes
import com.google.gson.annotations.SerializedName

data class UpdateNoticeRequest(
    @SerializedName("type")
    val type: String,
    @SerializedName("dismissed")
    val dismissed: Boolean? = null,
    @SerializedName("notice_attributes")
    val noticeAttributes: ApiNoticeAttributes? = null,
) {
}
