/*
 * Defines the notices screen key with its UI state, the wrapped notice model and the events the UI
 * sends back to the presenter.
 */
package st.babyli.babylist.feature.home.notices

import android.os.Parcel
import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import st.babyli.babylist.model.home.HomeItem
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

class NoticesScreen : Screen, Parcelable {

    /**
     * showSeeAll decides whether the heading offers the see-all action; eventSink is the only path
     * from the UI back to the presenter.
     */
    data class State(
        val notices: ImmutableList<HomeNotice>,
        val showSeeAll: Boolean,
        val eventSink: (Event) -> Unit
    ) : CircuitUiState

    data class HomeNotice(
        val notice: HomeItem.HomeNotices.Notice
    ) {
        init {
            notice.type
        }
    }

    /**
     * Each case is handled in the presenter's event sink: click, view and see-all.
     */
    sealed interface Event : CircuitUiEvent {
        data class NoticeClicked(val notice: HomeItem.HomeNotices.Notice) : Event
        data class NoticeViewed(val notice: HomeItem.HomeNotices.Notice) : Event
        data object SeeAllClicked : Event
    }

    override fun describeContents(): Int = 0

    /**
     * The screen has no fields: one int is written here, and createFromParcel reads and discards
     * it before returning a new instance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoticesScreen> {
            override fun createFromParcel(parcel: Parcel): NoticesScreen {
                parcel.readInt()
                return NoticesScreen()
            }

            override fun newArray(size: Int): Array<NoticesScreen?> = arrayOfNulls(size)
        }
    }
}
