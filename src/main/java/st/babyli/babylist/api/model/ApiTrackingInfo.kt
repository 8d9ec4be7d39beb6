/*
 * Gson-mapped tracking record with an action, number and url; each field defaults to null when its
 * key is absent.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiTrackingInfo(
    @SerializedName("action") val action: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("url") val url: String? = null,
)
