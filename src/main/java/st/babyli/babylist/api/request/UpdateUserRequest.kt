/*
 * Describes the JSON body for a user update: one RequestUser nested under "user", each field
 * mapped to a snake_case key through Gson's SerializedName, with the SMS marketing flag nested in
 * CommunicationPreferencesUpdate.
 */
package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiFamily
import st.babyli.babylist.api.model.ApiPushNotificationPreferences
import st.babyli.babylist.api.model.ApiUserV3
import com.google.gson.annotations.SerializedName

data class UpdateUserRequest(
    @SerializedName("user") val user: RequestUser? = null
) {
    /**
     * Every field except phoneNumber defaults to null, so a caller must pass phoneNumber
     * explicitly, though null is allowed; under Gson's default settings, null fields are left out
     * of the serialized output.
     */
    data class RequestUser(
        @SerializedName("first_name") val firstName: String? = null,
        @SerializedName("last_name") val lastName: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("phone_number") val phoneNumber: String?,
        @SerializedName("communication_preferences") val communicationPreferences: CommunicationPreferencesUpdate? = null,
        @SerializedName("email_preferences") val emailPreferences: ApiUserV3.EmailPreferences? = null,
        @SerializedName("consented_to_promotional_offers") val consentedToPromotionalOffers: Boolean? = null,
        @SerializedName("family") val family: ApiFamily? = null,
        @SerializedName("current_password") val currentPassword: String? = null,
        @SerializedName("push_notification_preferences") val pushNotificationPreferences: ApiPushNotificationPreferences? = null
    )

    /**
     * Holds a single nullable flag, sent under the key "babylist_sms_marketing".
     */
    data class CommunicationPreferencesUpdate(
        @SerializedName("babylist_sms_marketing") val babylistSMSMarketing: Boolean? = null,
    )
}
