/*
 * Holds return details with nullable store contacts; the annotation binds returnWebUrl to the key
 * return_web_url explicitly.
 */
package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName

data class ReturnInfoResponse(
    val storeName: String?,
    val phoneNumber: String?,
    val url: String?,
    @SerializedName("return_web_url")
    val returnWebUrl: String,
    val returnlyDeepLink: String,
)
