/*
 * Gson maps a teaser's image URL and text, both nullable.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiTeaser(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("text") val text: String? = null
)
