package st.babyli.babylist.api.request

import st.babyli.babylist.api.model.ApiFamily
import st.babyli.babylist.api.model.ApiPushNotificationPreferences
import st.babyli.babylist.api.model.ApiUserV3
import unnamed.z0f

/**
 * The request body nests all user fields under the "user" key.
 */
data class UpdateUserRequest(
    @z0f("user") val user: RequestUser? = null
) {
    /**
     * Every field except phoneNumber defaults to null, so each caller must pass phoneNumber
     * explicitly, even when it is null.
     */
    data class RequestUser(
        @z0f("first_name") val firstName: String? = null,
        @z0f("last_name") val lastName: String? = null,
        @z0f("email") val email: String? = null,
        @z0f("phone_number") val phoneNumber: String?,
        @z0f("communication_preferences") val communicationPreferences: CommunicationPreferencesUpdate? = null,
        @z0f("email_preferences") val emailPreferences: ApiUserV3.EmailPreferences? = null,
        @z0f("consented_to_promotional_offers") val consentedToPromotionalOffers: Boolean? = null,
        @z0f("family") val family: ApiFamily? = null,
        @z0f("current_password") val currentPassword: String? = null,
        @z0f("push_notification_preferences") val pushNotificationPreferences: ApiPushNotificationPreferences? = null
    )

    /**
     * Carries only the SMS marketing flag.
     */
    data class CommunicationPreferencesUpdate(
        @z0f("babylist_sms_marketing") val babylistSMSMarketing: Boolean? = null,
    )
}
