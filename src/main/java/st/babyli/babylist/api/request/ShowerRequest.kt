package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * Whether the user is having a shower, and if so, details about it.
 *
 * @param havingShower whether the user is having a shower
 * @param shower details of the shower
 */
data class ShowerRequest(
    @z0f("having_shower") val havingShower: Boolean? = null,
    @z0f("shower") val shower: Shower? = null
) {
    /**
     * Hosts default to an empty list. The other fields have no default and must be passed, though
     * null is allowed.
     */
    data class Shower(
        @z0f("hosts") val hosts: List<ShowerHost> = emptyList(),
        @z0f("copy_me") val copyMe: Boolean?,
        @z0f("date") val date: String?,
        @z0f("name") val name: String?
    )

    /**
     * The id and sent time default to null. The kit email flag has no default and cannot be null.
     */
    data class ShowerHost(
        @z0f("id") val id: Int? = null,
        @z0f("email") val email: String?,
        @z0f("send_shower_kit_email") val sendShowerKitEmail: Boolean,
        @z0f("name") val name: String?,
        @z0f("host_email_sent_at") val hostEmailSentAt: String? = null
    )
}
