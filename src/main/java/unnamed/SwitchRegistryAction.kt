/*
 * A suspending action that switches the current registry to registryId and reacts to the outcome.
 */
package unnamed

import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesViewModel
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.utility.EventTracker
class SwitchRegistryAction(
    private val seeAllRegistries: SeeAllRegistriesViewModel,
    private val registryId: Int,
) : suspend (WorkScope) -> Unit {
    override suspend fun invoke(scope: WorkScope) {
        // On success, a SWITCHED change event with the new registry's id and title is sent first,
        // and then a transition to ALL_LISTS from the navigation source is tracked; on failure,
        // the error is only reported.
        seeAllRegistries.registryRepository.switchRegistry(registryId)
            .onSuccess { registry: Registry ->
                seeAllRegistries.registryEvents.send(
                    RegistryChangeEvent(
                        registry.id,
                        registry.title,
                        RegistryChangeEvent.Type.SWITCHED
                    )
                )

                EventTracker.runTracking(
                    ScreenTransitionEvent(
                        seeAllRegistries.tracker,
                        seeAllRegistries.navArgs.source,
                        AnalyticsEvents.EventLocation.ALL_LISTS
                    )
                )
            }.onFailure { failure ->
                seeAllRegistries.errorReporter.report(failure)
            }

    }
}
