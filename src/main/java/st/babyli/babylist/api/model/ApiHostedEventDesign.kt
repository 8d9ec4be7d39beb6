/*
 * Holds one hosted event design as parsed by Gson from snake_case JSON keys: its id, name and
 * image URLs for desktop, mobile, social sharing and thumbnails.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
data class ApiHostedEventDesign(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("background_image_url_desktop")
    val backgroundImageUrlDesktop: String? = null,

    @SerializedName("background_image_url_mobile")
    val backgroundImageUrlMobile: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("social_image_url")
    val socialImageUrl: String? = null,

    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null
)
