/*
 * Defines a parcelable Circuit screen keyed by the analytics location it opened from, with a UI
 * state pairing an immutable notice list with an event sink, and the actions that sink accepts.
 */
package st.babyli.babylist.feature.notices

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.home.HomeItem
import unnamed.AnalyticsEvents
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

/**
 * Screen listing all notices
 */
@Parcelize
data class SeeAllNoticesScreen(
    val from: AnalyticsEvents.EventLocation,
) : Screen {

    /** UI state for [SeeAllNoticesScreen] */
    data class State(
        val notices: ImmutableList<HomeItem.HomeNotices.Notice>,
        val eventSink: (NoticeAction) -> Unit,
    ) : CircuitUiState

    /**
     * Sealed, so a handler of the event sink can match every action exhaustively.
     */
    sealed interface NoticeAction : CircuitUiEvent {
        /**
         * Holds no data, so one shared object stands for every back press.
         */
        data object BackClicked : NoticeAction
        data class NoticeClicked(val notice: HomeItem.HomeNotices.Notice) : NoticeAction
        data class NoticeViewed(val notice: HomeItem.HomeNotices.Notice) : NoticeAction
    }
}
