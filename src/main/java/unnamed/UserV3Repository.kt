package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import st.babyli.babylist.api.model.ApiFamily
import st.babyli.babylist.api.model.ApiPushNotificationPreferences
import st.babyli.babylist.api.model.ApiUserV3
import st.babyli.babylist.api.request.UpdateUserRequest
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.user.UserV3
import kotlinx.coroutines.CoroutineDispatcher

class UserV3Repository(
    private val source: UserApi,
    context: CoroutineDispatcher
) : CachedRepository<UserV3>(context) {
    val userFlow = state

    fun getUser(): UserV3? {
        // Reads the current state without fetching; yields null when the state holds no value.
        val data = state.value
        return data.getValueOrNull()
    }

    suspend fun fetchUser() = getOrFetch()

    // Loads the user on the IO scheduler
    override suspend fun fetch() = withContext(Dispatchers.IO) {
        source.getUser().map { with(UserV3Mapper) { it.user.toUserV3() } }
    }

    /**
     * Every field defaults to null. This does not write to state, so getUser may return the old
     * user until the next fetch.
     */
    suspend fun updateCommunicationPreferences(
        firstName: String? = null,
        lastName: String? = null,
        phone: String? = null,
        emailPreferences: ApiUserV3.EmailPreferences? = null,
        subscribed: Boolean? = null,
        birthday: String? = null,
        verified: Boolean? = null,
        locale: String? = null,
        notifications: Boolean? = null,
        timezone: String? = null,
        communicationPreferences: UpdateUserRequest.CommunicationPreferencesUpdate? = null,
        family: ApiFamily? = null,
        isOptedIntoPushWelcomeSeries: Boolean? = null,
        email: String? = null,
        currentPassword: String? = null,
        consentedToPromotionalOffers: Boolean? = null,
    ) = withContext(Dispatchers.IO) {
        // The request carries the names, phone, email and communication preferences and the family
        // (the arrival date) and the push welcome series; subscribed, birthday, verified, locale, notifications and timezone
        // have no field in it.
        source.updateUser(
            UpdateUserRequest(
                UpdateUserRequest.RequestUser(
                    firstName = firstName,
                    lastName = lastName,
                    phoneNumber = phone,
                    communicationPreferences = communicationPreferences,
                    emailPreferences = emailPreferences,
                    family = family,
                    email = email,
                    currentPassword = currentPassword,
                    consentedToPromotionalOffers = consentedToPromotionalOffers,
                    pushNotificationPreferences = isOptedIntoPushWelcomeSeries?.let { ApiPushNotificationPreferences(welcomeSeries = it) },
                ),
            ),
        )
    }
}
