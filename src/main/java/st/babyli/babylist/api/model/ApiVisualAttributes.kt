/*
 * Reads display styling from JSON; the title font is null when absent.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiVisualAttributes(
    @SerializedName("title_font") val titleFont: ApiFont? = null,
)
