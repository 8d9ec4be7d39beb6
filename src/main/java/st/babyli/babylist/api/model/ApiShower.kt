package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * guestCount is kept as a String rather than a number, and every field may be null.
 */
data class ApiShower(
    @z0f("id") val id: Int? = null,
    @z0f("date") val date: String? = null,
    @z0f("guest_count") val guestCount: String? = null,
    @z0f("guests_type") val guestsType: String? = null,
    @z0f("on_hold") val onHold: Boolean? = null,
    @z0f("name") val name: String? = null
)
