/*
 * Fetches the reviewed event by the screen's id and publishes the result into the presenter's
 * state. On failure it reports the error and stops loading.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.invitereview

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineScope

class LoadEventDetailsAction(
    val presenter: HostInviteReviewPresenter,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        presenter.session.fetchEvent(presenter.screen.eventId)
            .onSuccess {
                val font = it.titleFont?.let { font -> presenter.settings.loadFont(font) }
                // One snapshot applies all three writes together, so observers never see new
                // details with a stale font or loading still true.
                Snapshot.withMutableSnapshot {
                    presenter.detailsState.value = it
                    presenter.fontState.value = font
                    presenter.isLoadingState.value = false
                }
            }.onFailure {
                presenter.errorReporter.showThrowable(it)
                // The details and font keep their previous values; only the loading flag changes.
                presenter.isLoadingState.value = false
            }
    }
}
