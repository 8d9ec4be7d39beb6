/*
 * Models one selectable theme; a key missing from the JSON leaves its property null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiRegistryThemeOption(
    @SerializedName("default") val default: Boolean? = null,
    @SerializedName("header_image_url") val headerImageUrl: String? = null,
    @SerializedName("label") val label: String? = null,
)
