/*
 * Holds a catalog teaser's optional image URL and text from JSON.
 */
package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName

data class CatalogTeaserResponse (
    @SerializedName("image_url")
    val imageUrl: String?,
    val text: String?,
)
