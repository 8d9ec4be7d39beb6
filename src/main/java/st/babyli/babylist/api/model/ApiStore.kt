/*
 * Gson maps a store's name, logo, site URL and search URL; the logo_image_url key lands in
 * logoUrl.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiStore(
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo_image_url") val logoUrl: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("search_url") val searchUrl: String? = null
)
