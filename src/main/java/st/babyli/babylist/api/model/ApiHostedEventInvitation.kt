/*
 * Gson model of one hosted-event invitation: its send status, timestamps kept as unparsed strings,
 * and the nested guest contact it went through.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key absent from the JSON stays null.
 */
data class ApiHostedEventInvitation(
    @SerializedName("id") val id: String? = null,
    @SerializedName("send_status") val sendStatus: String? = null,
    @SerializedName("sent_at") val sentAt: String? = null,
    @SerializedName("opened_at") val openedAt: String? = null,
    @SerializedName("invalidated_at") val invalidatedAt: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("contact_method") val contactMethod: ApiEventGuestContact? = null
)
