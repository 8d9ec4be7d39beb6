/*
 * A suspend lambda over CoroutineScope that, when invoked, calls refreshAnnouncements on the
 * presenter's api and does not use the scope.
 */
package st.babyli.babylist.feature.birthannouncement

import kotlinx.coroutines.CoroutineScope

internal class AwaitStateLambda(
    private val presenter: BirthAnnouncementPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.api.refreshAnnouncements()
    }
}
