package unnamed

import st.babyli.babylist.api.model.ApiUserV3
import st.babyli.babylist.api.request.UpdateUserRequest
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.user.UserV3

class UserV3Repository(
    private val source: UserApi,
    context: BrandCoroutineScope
) : CachedRepository<UserV3>(context) {
    private val userFlow = state

    fun getUser(): UserV3? {
        // Reads the current state without fetching; yields null when the state holds no value.
        val data = state.stateFlow.value
        return data.getValueOrNull()
    }

    suspend fun fetchUser() = getOrFetch()

    // Loads the user on the IO scheduler
    override suspend fun fetch() = withContext(IoScheduler) {
        source.fetchUser()
    }

    /**
     * Every field defaults to null and is passed positionally, so this order must match
     * updateUser's parameter order. This does not write to state, so getUser may return the old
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
        communicationPreferences: UpdateUserRequest.CommunicationPreferencesUpdate? = null
    ) = withContext(IoScheduler) {
        source.updateUser(
            firstName,
            lastName,
            phone,
            emailPreferences,
            subscribed,
            birthday,
            verified,
            locale,
            notifications,
            timezone,
            communicationPreferences,
        )
    }
}
