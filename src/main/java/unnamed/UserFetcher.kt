/*
 * Sends the two arguments as ApiFamily arrival fields to the current-user repository. On success
 * it refreshes the active registry and then maps the returned user to UserV3. A failed update
 * skips the refresh, and an exception from the refresh or the mapping becomes a failed Result.
 */
package unnamed

import st.babyli.babylist.api.model.ApiFamily
import st.babyli.babylist.model.user.UserV3
import unnamed.UserV3Mapper.toUserV3

class UserFetcher(
    private val api: CurrentUserRepository,
    private val repository: ActiveRegistryRepository
) {

    suspend fun fetchUser(birthDate: String?, optInGiftReceiverReminder: Boolean?): Result<UserV3?> {
        return api
            .updateCommunicationPreferences(
                family = ApiFamily(arrivalDate = birthDate, isArrivalDateKnown = optInGiftReceiverReminder)
            )
            .mapCatching { user ->
                repository.refreshRegistry()
                user.user.toUserV3()
            }
    }
}
