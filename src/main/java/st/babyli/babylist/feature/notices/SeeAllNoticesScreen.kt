package st.babyli.babylist.feature.notices

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.home.HomeItem
import unnamed.AnalyticsEvents
import unnamed.g19
import unnamed.i13
import unnamed.j13
import unnamed.Screen

/**
 * Screen listing all notices
 */
@Parcelize
data class SeeAllNoticesScreen(
    val from: AnalyticsEvents.EventLocation,
) : Screen {

    /** UI state for [SeeAllNoticesScreen] */
    data class State(
        val notices: g19<HomeItem.HomeNotices.Notice>,
        val eventSink: (NoticeAction) -> Unit,
    ) : j13

    /**
     * Events sent through State.eventSink. BackClicked carries no data, so one object serves every
     * back press. The notice events carry the notice they concern.
     */
    sealed interface NoticeAction : i13 {
        data object BackClicked : NoticeAction
        data class NoticeClicked(val notice: HomeItem.HomeNotices.Notice) : NoticeAction
        data class NoticeViewed(val notice: HomeItem.HomeNotices.Notice) : NoticeAction
    }
}
