package st.babyli.babylist.feature.birthannouncement

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import st.babyli.babylist.R
import st.babyli.babylist.model.birthannouncement.DigitalBirthAnnouncement
import st.babyli.babylist.utility.EventTracker
import unnamed.ChecklistAction
import unnamed.DefaultDuration
import unnamed.ScreenRequest
import unnamed.StyledTextBuilder

internal class DownloadAnnouncementLambda(
    private val presenter: BirthAnnouncementPresenter,
    private val announcement: DigitalBirthAnnouncement
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uriResolver = presenter.uriResolver
        // The save runs on the resolver's IO dispatcher, and presenter state is updated only after
        // it returns to the caller's context.
        val success = withContext(uriResolver.ioDispatcher) {
            uriResolver.saveImageFromUrl(announcement.composedUrl)
        }
        // Processing is cleared on both success and failure, before the error or confirmation is
        // shown.
        presenter.isProcessing.value = false
        if (!success) {
            presenter.errorHandler.showError()
        } else {
            // Confirm the download, then track it once the message has been handled.
            presenter.resources.useCase.show(
                ScreenRequest(
                    StyledTextBuilder.buildStyledText(presenter.flags.getString(R.string.announcement_ready_to_share), null, null),
                    DefaultDuration
                )
            )
            EventTracker.runTracking(
                ChecklistAction(
                    presenter.analytics,
                    "download",
                    presenter.screen.eventLocation,
                    0
                )
            )
        }
    }
}
