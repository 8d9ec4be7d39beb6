package unnamed

import com.slack.circuit.runtime.screen.Screen

/** Where a notice's flow goes next: an error screen, or on to [Success.target]'s step. */
sealed interface NavigationOutcome {
    data class Error(val error: Screen) : NavigationOutcome
    data class Success(val target: EventLocation) : NavigationOutcome
}

/**
 * Loads what the shower notice's flow starts from, the current registry: once it is loaded the
 * flow goes on from [load]'s location; without a registry there is nothing to add a shower to.
 */
class ProductsRepo(private val registryRepository: ActiveRegistryRepository) {
    suspend fun load(location: EventLocation): NavigationOutcome? =
        registryRepository.awaitRegistryLoad().map { NavigationOutcome.Success(location) }.getOrNull()
}
