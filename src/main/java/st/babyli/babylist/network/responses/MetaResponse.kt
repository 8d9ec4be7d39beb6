/*
 * Reads a status code plus the error_message and error_title keys, each nullable when absent.
 */
package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName

data class MetaResponse(
    val code: Int?,
    @SerializedName("error_message")
    val message: String?,
    @SerializedName("error_title")
    val title: String?
)
