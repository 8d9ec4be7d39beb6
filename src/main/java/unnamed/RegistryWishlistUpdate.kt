/*
 * Updates the wishlist of the current registry and returns the mapped result. A missing current
 * registry fails before any API call. The API result is then mapped, and the repository is updated
 * only on success. Every failure is logged and returned unchanged.
 */
package unnamed

import st.babyli.babylist.api.request.UpdateWishlistRequest
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.UpdateRegistryThemeData
import timber.log.Timber

class RegistryWishlistUpdate(
    private val viewModel: ActiveRegistryRepository,
    private val attributes: RegistryAttributeData?,
    private val themeData: UpdateRegistryThemeData?
) {
    suspend operator fun invoke(): Result<Registry> {
        val oldRegistry: Registry =
            viewModel.getRegistry2() ?:
            return Result.failure(
                IllegalArgumentException("Registry was null")
            )
        // The request is built from attributes and themeData, either of which may be null.
        return viewModel.registryApi.updateWishlist(
            registryId = oldRegistry.id,
            request = UpdateWishlistRequest.create(attributes, themeData),
        ).mapCatching { response ->
            val registry = response.registry?.let { RegistryMapper.toRegistry(it, viewModel.isInAdventureExperiment()) }
                ?:
                throw IllegalArgumentException("Required value was null.")
            // Reached only when mapping succeeded, so a null response registry or a mapper
            // exception leaves the stored value untouched.
            viewModel.updateValue(registry)
            registry
        }.onFailure { exception ->
            Timber.e(exception)
        }
    }
}
