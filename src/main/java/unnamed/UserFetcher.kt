package unnamed

import st.babyli.babylist.model.user.UserV3

class UserFetcher(
    private val api: UserRepository2,
    private val repository: RegistryRepository2
) {

    /**
     * The registry refreshes only after the update succeeds. If the refresh throws, the result
     * becomes a failure and the returned user is dropped.
     */
    suspend fun fetchUser(birthDate: String?, optInGiftReceiverReminder: Boolean?): Result<UserV3?> {
        return api
            .updateCommunicationPreferences(
                birthDate = birthDate,
                optInGiftReceiverReminder = optInGiftReceiverReminder
            )
            .mapCatching { user ->
                repository.refreshRegistry()
                user
            }
    }
}
