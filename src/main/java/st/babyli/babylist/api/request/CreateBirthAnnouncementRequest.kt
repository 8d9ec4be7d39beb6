package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * Every field except backgroundOption must be supplied; backgroundOption falls back to "option_1".
 */
data class CreateBirthAnnouncementRequest(
    @z0f("arrival_date") val arrivalDate: String,
    @z0f("background_option") val backgroundOption: String = "option_1",
    @z0f("image_url") val imageUrl: String,
    @z0f("note") val note: String,
    @z0f("names") val names: List<Name>
) {
    data class Name(
        @z0f("first_name") val firstName: String,
        @z0f("middle_name") val middleName: String
    )
}
