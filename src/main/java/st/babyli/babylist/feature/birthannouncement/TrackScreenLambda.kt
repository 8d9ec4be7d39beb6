/*
 * A no-argument suspend lambda that records screen tracking by passing EventTracker.runTracking a
 * LambdaTask built from the presenter's analytics and the screen's eventLocation.
 */
package st.babyli.babylist.feature.birthannouncement

import st.babyli.babylist.utility.EventTracker
import unnamed.LambdaTask

internal class TrackScreenLambda(private val presenter: BirthAnnouncementPresenter) :
    suspend () -> Unit {
    override suspend fun invoke() {
        EventTracker.runTracking(
            LambdaTask(
                0,
                presenter.analytics,
                presenter.screen.eventLocation
            )
        )
    }
}
