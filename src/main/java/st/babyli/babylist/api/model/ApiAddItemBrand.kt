package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * A brand offered on the add-items page and in brand feed items.
 */
data class ApiAddItemBrand(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo_url") val logoUrl: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("koddi_tracking") val koddiTracking: ApiKoddiTracking? = null,
)
