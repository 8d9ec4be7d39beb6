/*
 * Thumbnail and large image URLs; Gson also reads them from the alternate keys thumbnail_url and
 * url, but writes only thumb and large.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiImageUrls(
    @SerializedName(value = "thumb", alternate = ["thumbnail_url"]) val thumb: String? = null,
    @SerializedName(value = "large", alternate = ["url"]) val large: String? = null
)
