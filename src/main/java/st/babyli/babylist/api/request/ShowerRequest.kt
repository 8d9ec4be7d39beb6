package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

/**
 * Whether the user is having a shower, and if so, details about it.
 *
 * @param havingShower whether the user is having a shower
 * @param shower details of the shower
 */
data class ShowerRequest(
    @SerializedName("having_shower") val havingShower: Boolean? = null,
    @SerializedName("shower") val shower: Shower? = null
) {
    /**
     * Hosts default to an empty list. The other fields have no default and must be passed, though
     * null is allowed.
     */
    data class Shower(
        @SerializedName("hosts") val hosts: List<ShowerHost> = emptyList(),
        @SerializedName("copy_me") val copyMe: Boolean?,
        @SerializedName("date") val date: String?,
        @SerializedName("name") val name: String?
    )

    /**
     * The id and sent time default to null. The kit email flag has no default and cannot be null.
     */
    data class ShowerHost(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("email") val email: String?,
        @SerializedName("send_shower_kit_email") val sendShowerKitEmail: Boolean,
        @SerializedName("name") val name: String?,
        @SerializedName("host_email_sent_at") val hostEmailSentAt: String? = null
    )
}
