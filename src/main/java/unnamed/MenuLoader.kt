package unnamed

import dagger.internal.Provider
import st.babyli.babylist.database.AppDb

/**
 * Signs the user out: ends the stored session, then wipes what the database keeps for that user
 * (feed, active registry, local data, recently viewed items, device contacts) and what the
 * repositories hold for that user (the first commit's log-out resets each store and restarts the
 * process). The splash calls it when a signed-in user cannot go on, before it sends them to the
 * landing screen.
 */
class MenuLoader(
    private val authRepository: AuthRepository,
    private val appDb: AppDb,
    private val heldForUser: List<Provider<out CachedRepository<*>>>,
) {
    /** The session goes first, so a failing table clear still leaves the user signed out. */
    suspend fun logout() {
        authRepository.logOut()
        appDb.clearAllData()
        heldForUser.forEach { it.get().forget() }
    }
}
