/*
 * Parses a notice update reply. The single "notice" object becomes the nested NoticeData.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiNoticeAttributes
import com.google.gson.annotations.SerializedName

data class UpdateNoticeResponse(
  @SerializedName("notice")
  val notice: NoticeData? = null,
) {
  /**
   * All four fields are nullable with null defaults, so a partial notice object still parses and
   * the missing keys stay null.
   */
  data class NoticeData(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("dismissed")
    val dismissed: Boolean? = null,
    @SerializedName("notice_attributes")
    val noticeAttributes: ApiNoticeAttributes? = null,
  )
}
