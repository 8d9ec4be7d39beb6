/*
 * Turns the result of the add-photo screen into a registry update. A saved photo is written with
 * its URL and temporary URL, and a removal is written as an empty URL with no temporary URL. A
 * successful update records an avatar navigation click, and any failure goes to the error
 * reporter.
 */
package unnamed

import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.model.registry.UpdateRegistryData
import st.babyli.babylist.utility.EventTracker

class AddPhotoActionHandler(
    val registryRepository: ActiveRegistryRepository,
    val errorReporter: ApiErrorHandler,
    val tracker: EventTracker,
) {
    suspend fun handleAction(
        action: AddPhotoScreen.SaveResult,
        location: AnalyticsEvents.EventLocation,
    ) {
        when (action) {
            is AddPhotoScreen.SaveResult.PhotoSaved -> {
                updateRegistryPhoto(action.imageUrl, action.tempImageUrl, location)
            }
            is AddPhotoScreen.SaveResult.SavePhotoFailed -> {
                errorReporter.showThrowable(action.error)
            }
            // Removal reuses the update path: an empty photo URL and a null temporary URL clear
            // the photo.
            AddPhotoScreen.SaveResult.RemovePhoto -> updateRegistryPhoto("", null, location)
            AddPhotoScreen.SaveResult.Dismiss -> {
                // no action
            }
        }
    }

    suspend fun updateRegistryPhoto(
        imageUrl: String,
        tempImageUrl: String?,
        location: AnalyticsEvents.EventLocation,
    ) {
        // The outer runCatching catches exceptions thrown by the update call itself, and onFailure
        // handles failures returned in its result, so both reach the error reporter.
        runCatching {
            registryRepository.updateRegistry(UpdateRegistryData(photoUrl = imageUrl), tempImageUrl)
                .onSuccess {
                    tracker.trackNavClick(location, NavItem.Avatar)
                }.onFailure {
                    errorReporter.showThrowable(it)
                }
        }.onFailure {
            errorReporter.showThrowable(it)
        }
    }
}
