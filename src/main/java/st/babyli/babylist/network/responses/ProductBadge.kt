/*
 * Pairs a badge title with an image URL, which Gson reads from the JSON key "image_url".
 */
package st.babyli.babylist.network.responses

import com.google.gson.annotations.SerializedName

data class ProductBadge(
        val title: String,
        @SerializedName("image_url") val imageUrl: String
)
