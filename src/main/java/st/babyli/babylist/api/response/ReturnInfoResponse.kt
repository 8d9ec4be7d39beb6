/*
 * Describes how to return an item: a store name, phone number, web links and a deep link, all
 * nested under return_info.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class ReturnInfoResponse(
  @SerializedName("return_info")
  val returnInfo: ReturnInfo? = null,
) {
  /**
   * Every field is nullable, so a missing key leaves that value null instead of failing the parse.
   */
  data class ReturnInfo(
    @SerializedName("store_name")
    val storeName: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("return_web_url")
    val returnWebUrl: String? = null,
    @SerializedName("returnly_deep_link")
    val returnlyDeepLink: String? = null,
  )
}
