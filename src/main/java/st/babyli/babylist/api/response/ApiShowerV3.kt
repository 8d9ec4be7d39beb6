package st.babyli.babylist.api.response

import st.babyli.babylist.api.response.ApiShowerV3.ApiShowerHost

import unnamed.z0f

/**
 * date and hostEmailSentAt stay raw strings, and guestCount is a String rather than a number.
 * Nothing here parses them.
 */
data class ApiShowerV3(
    @z0f("id") val id: Int? = null,
    @z0f("date") val date: String? = null,
    @z0f("guest_count") val guestCount: String? = null,
    @z0f("guests_type") val guestsType: String? = null,
    @z0f("hosts") val hosts: List<ApiShowerHost>? = null,
    @z0f("name") val name: String? = null,
    @z0f("on_hold") val onHold: Boolean? = null,
    @z0f("should_contact_hosts") val shouldContactHosts: Boolean? = null,
) {
    /**
     * A host holds its own email and an optional user with a separate email. Nothing keeps the two
     * equal.
     */
    data class ApiShowerHost(
        @z0f("id") val id: Int? = null,
        @z0f("name") val name: String? = null,
        @z0f("email") val email: String? = null,
        @z0f("host_email_sent_at") val hostEmailSentAt: String? = null,
        @z0f("shower_id") val showerId: Int? = null,
        @z0f("user") val user: ApiShowerHostUser? = null,
    )

    data class ApiShowerHostUser(
        @z0f("id") val id: Int? = null,
        @z0f("email") val email: String? = null,
    )
}
