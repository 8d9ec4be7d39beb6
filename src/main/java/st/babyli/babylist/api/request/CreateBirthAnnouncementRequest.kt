/*
 * Holds the JSON body for creating a birth announcement, mapping each property to a snake_case key
 * through Gson's SerializedName.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

/**
 * Only backgroundOption has a default, option_1, so callers may leave it out.
 */
data class CreateBirthAnnouncementRequest(
    @SerializedName("arrival_date") val arrivalDate: String,
    @SerializedName("background_option") val backgroundOption: String = "option_1",
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("note") val note: String,
    @SerializedName("names") val names: List<Name>
) {
    /**
     * Each entry in names becomes one object; both parts are non-nullable, so a middle name string
     * must always be supplied.
     */
    data class Name(
        @SerializedName("first_name") val firstName: String,
        @SerializedName("middle_name") val middleName: String
    )
}
