package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiNoticeAttributes
import unnamed.JsonName

/**
 * type must always be given; dismissed and noticeAttributes fall back to null when left out.
 */
data class UpdateNoticeRequest(
    @JsonName("type")
    val type: String,
    @JsonName("dismissed")
    val dismissed: Boolean? = null,
    @JsonName("notice_attributes")
    val noticeAttributes: ApiNoticeAttributes? = null,
) {
}
