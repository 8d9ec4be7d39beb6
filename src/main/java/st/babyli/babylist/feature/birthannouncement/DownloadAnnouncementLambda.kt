package st.babyli.babylist.feature.birthannouncement

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.R
import st.babyli.babylist.model.birthannouncement.DigitalBirthAnnouncement
import unnamed.BLSnackbarVisuals
import unnamed.StyledTextBuilder

internal class DownloadAnnouncementLambda(
    private val presenter: BirthAnnouncementPresenter,
    private val announcement: DigitalBirthAnnouncement
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uriResolver = presenter.imageSaver
        // The save runs on the helper's IO dispatcher, and presenter state is updated only after
        // it returns to the caller's context.
        val success = uriResolver.saveImage(announcement.composedUrl.orEmpty()) != null
        // Processing is cleared on both success and failure, before the error or confirmation is
        // shown.
        presenter.isSharing = false
        if (!success) {
            presenter.errorReporter.showGenericError()
        } else {
            // Confirm the download, then track it once the message has been handled.
            presenter.featureFlagProvider.snackbarHostState.showSnackbar(
                BLSnackbarVisuals(
                    StyledTextBuilder.buildStyledText(presenter.stringResolver.getString(R.string.announcement_ready_to_share), null, null)
                )
            )
            presenter.tracker.trackAction("download", presenter.screen.eventLocation)
        }
    }
}
