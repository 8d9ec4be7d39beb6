/*
 * Gson model of a secondary link; each JSON key defaults to null when absent.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiSecondaryLink(
    @SerializedName("id")  val id: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("price") val price: String? = null
)
