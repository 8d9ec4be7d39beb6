package st.babyli.babylist.api.response

import unnamed.z0f

data class ReturnInfoResponse(
  @z0f("return_info")
  val returnInfo: ReturnInfo? = null,
) {
  /**
   * Each contact field is separately optional, so any subset may be null.
   */
  data class ReturnInfo(
    @z0f("store_name")
    val storeName: String? = null,
    @z0f("phone_number")
    val phoneNumber: String? = null,
    @z0f("url")
    val url: String? = null,
    @z0f("return_web_url")
    val returnWebUrl: String? = null,
    @z0f("returnly_deep_link")
    val returnlyDeepLink: String? = null,
  )
}
