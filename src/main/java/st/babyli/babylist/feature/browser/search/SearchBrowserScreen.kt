/*
 * Defines the search browser's Circuit screen, the UI state its presenter returns, and the events
 * the UI sends back. The screen implements Parcelable by hand: CREATOR rebuilds the event location
 * from its enum name with valueOf. Equality and hashing use only the URL and event location, so
 * two screens with the same pair compare equal.
 */
package st.babyli.babylist.feature.browser.search

import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.flow.SharedFlow
import st.babyli.babylist.feature.browser.webview.BrowserWebViewController
import st.babyli.babylist.feature.browser.webview.WebViewScreen
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.CircuitUiState
import unnamed.DropdownMenuState

class SearchBrowserScreen(
    val eventLocation: AnalyticsEvents.EventLocation,
    override val url: String,
) : WebViewScreen {
    /**
     * Always false for this screen; the web view's own back state reaches the UI through
     * State.canGoBack.
     */
    override val canGoBack: Boolean
        get() = false

    override fun describeContents(): Int = 0

    // The URL is written before the event location; CREATOR reads them back in the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(eventLocation.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchBrowserScreen) {
            return false
        }
        return url == other.url && eventLocation == other.eventLocation
    }

    /**
     * Depends on exactly the fields equals compares, so equal screens always hash alike.
     */
    override fun hashCode(): Int = url.hashCode() * 31 + eventLocation.hashCode()

    override fun toString(): String = "SearchBrowserScreen(url=$url, eventLocation=$eventLocation)"

    /**
     * Built by SearchBrowserPresenter.present on each composition; the two sinks and
     * webViewEffects are how the UI talks to the presenter and the web view.
     */
    data class State(
        val fullscreenLoading: Boolean,
        val searchQuery: String?,
        val canGoBack: Boolean,
        val canGoForward: Boolean,
        val showTooltip: Boolean,
        val dropdownMenuState: DropdownMenuState,
        val eventSink: (Event) -> Unit,
        val webViewEventSink: (WebViewScreen.Events) -> Unit,
        val webViewEffects: SharedFlow<BrowserWebViewController.WebViewCommand>,
    ) : CircuitUiState

    sealed interface Event {
        data class OnSearchChanged(val query: String) : Event

        data object DoSearch : Event

        data object ClearSearch : Event

        data object AddToBabylist : Event

        data object Close : Event

        data object OnDismissTooltip : Event
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchBrowserScreen> =
            object : Parcelable.Creator<SearchBrowserScreen> {
                override fun createFromParcel(parcel: Parcel): SearchBrowserScreen {
                    // The !! throws if the parcel yields a null string.
                    val url = parcel.readString()!!
                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // EventLocation constant.
                    val eventLocation = AnalyticsEvents.EventLocation.valueOf(parcel.readString()!!)
                    return SearchBrowserScreen(eventLocation, url)
                }

                override fun newArray(size: Int): Array<SearchBrowserScreen?> = arrayOfNulls(size)
            }
    }
}
