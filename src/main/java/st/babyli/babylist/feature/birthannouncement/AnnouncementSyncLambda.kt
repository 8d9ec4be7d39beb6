/*
 * Packages a presenter and one announcement as a suspend lambda over CoroutineScope, and invoking
 * it shares that announcement through the presenter.
 */
package st.babyli.babylist.feature.birthannouncement

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.birthannouncement.DigitalBirthAnnouncement

internal class AnnouncementSyncLambda(
    private val presenter: BirthAnnouncementPresenter,
    private val announcement: DigitalBirthAnnouncement
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.shareAnnouncement(announcement)
    }
}
