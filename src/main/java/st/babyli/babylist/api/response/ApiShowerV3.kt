/*
 * Models a shower as Gson parses it from the API: the shower's own fields plus a list of hosts,
 * each of which may hold the id and email of a linked user. Every property is nullable with a null
 * default, so missing keys stay null.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.response.ApiShowerV3.ApiShowerHost

import com.google.gson.annotations.SerializedName

data class ApiShowerV3(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("guest_count") val guestCount: String? = null,
    @SerializedName("guests_type") val guestsType: String? = null,
    @SerializedName("hosts") val hosts: List<ApiShowerHost>? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("on_hold") val onHold: Boolean? = null,
    @SerializedName("should_contact_hosts") val shouldContactHosts: Boolean? = null,
) {
    /**
     * One entry in the hosts list; hostEmailSentAt keeps the raw string from the JSON.
     */
    data class ApiShowerHost(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("host_email_sent_at") val hostEmailSentAt: String? = null,
        @SerializedName("shower_id") val showerId: Int? = null,
        @SerializedName("user") val user: ApiShowerHostUser? = null,
    )

    /**
     * Read from a host's user key; its email is kept apart from the host's own email.
     */
    data class ApiShowerHostUser(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("email") val email: String? = null,
    )
}
