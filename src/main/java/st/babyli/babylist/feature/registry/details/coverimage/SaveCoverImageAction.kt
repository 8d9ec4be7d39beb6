/*
 * Saves a chosen header image by sending the registry repository an update that carries only the
 * theme's header URL. On success it pops the screen with CoverImageSavedResult, clears isLoading
 * and logs a banner nav click from the registry details screen. On failure it clears isLoading and
 * passes the throwable to the error reporter.
 */
package st.babyli.babylist.feature.registry.details.coverimage

import st.babyli.babylist.model.registry.UpdateRegistryData
import st.babyli.babylist.model.registry.UpdateRegistryThemeData
import unnamed.AnalyticsEvents
import unnamed.NavItem

class SaveCoverImageAction(
    private val presenter: RegistryCoverImagePresenter,
    private val headerImageUrl: String,
) {
    suspend operator fun invoke() {
        with(presenter) {
            registryRepository.updateRegistry(
                UpdateRegistryData(
                    theme =
                    UpdateRegistryThemeData(
                        headerImageUrl = headerImageUrl,
                    ),
                ),
                null,
            ).onSuccess {
                // Popping with CoverImageSavedResult is how the calling screen learns the save
                // went through.
                navigator.pop(RegistryCoverImageScreen.CoverImageSavedResult)
                isLoading = false
                analytics.trackNavClick(
                    location = AnalyticsEvents.EventLocation.REGISTRY_DETAILS_SCREEN,
                    navItem = NavItem.Banner,
                )
            }.onFailure {
                isLoading = false
                errorHandler.showThrowable(it)
            }
        }
    }
}
