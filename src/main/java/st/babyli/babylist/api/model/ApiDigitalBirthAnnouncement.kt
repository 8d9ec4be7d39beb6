package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * A digital birth announcement as the API sends it. Every field may be missing; the mapper
 * (DigitalBirthAnnouncementMapper) drops an announcement without an id or state.
 */
data class ApiDigitalBirthAnnouncement(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("arrival_date") val arrivalDate: String? = null,
    @SerializedName("background_option") val backgroundOption: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("composed_url") val composedUrl: String? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("names") val names: List<Name>? = null,
) {
    data class Name(
        @SerializedName("first_name") val firstName: String? = null,
        @SerializedName("middle_name") val middleName: String? = null,
    )
}
