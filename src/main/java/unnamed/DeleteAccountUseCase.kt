package unnamed

import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.UpdateRegistryData
import st.babyli.babylist.utility.EventTracker

/**
 * The account screens' change to the current registry (pausing it instead of deleting the
 * account, for one): the update is sent, and once it is saved the account and the home items,
 * which show the registry's state, are fetched again and the change is tracked with the screen
 * that asked for it. A failed update changes nothing else and is returned as is.
 */
class DeleteAccountUseCase(
    val registryRepository: ActiveRegistryRepository,
    val userRepository: UserV3Repository,
    val homeItemsLoader: HomeItemsLoader,
    val feedRepository: FeedController,
    val eventTracker: EventTracker,
) {
    suspend fun execute(
        updateRegistryData: UpdateRegistryData,
        location: AnalyticsEvents.EventLocation,
    ): Result<Registry> =
        registryRepository.updateRegistry(updateRegistryData, null).onSuccess { registry ->
            userRepository.refresh()
            homeItemsLoader.refresh()
            EventTracker.runTracking {
                eventTracker.avo.track(
                    "trackRegistryUpdated",
                    "eventLocation" to location, "registryId" to registry.id, "isPaused" to registry.isPaused,
                )
            }
        }
}
