/*
 * Describes a web-view screen opened at a URL under a title, plus the state and close event its UI
 * uses. Equality, hashing and text depend only on url and title, and the screen crosses a Parcel
 * as those two strings.
 */
package st.babyli.babylist.feature.browser.auth

import android.os.Parcel
import android.os.Parcelable

import kotlinx.coroutines.flow.SharedFlow

import com.slack.circuit.runtime.CircuitUiState

import st.babyli.babylist.feature.browser.webview.BrowserWebViewController
import st.babyli.babylist.feature.browser.webview.WebViewScreen

class AuthBrowserScreen(override val url: String, val title: String) : WebViewScreen {

    /**
     * State carries sinks for screen and web-view events and a flow of commands sent to the web
     * view.
     */
    data class State(
        val title: String,
        val fullscreenLoading: Boolean,
        val eventSink: (Event) -> Unit,
        val webViewEventSink: (WebViewScreen.Events) -> Unit,
        val webViewEffects: SharedFlow<BrowserWebViewController.WebViewCommand>,
    ) : CircuitUiState

    sealed interface Event {
        data object Close : Event
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is AuthBrowserScreen) {
            return false
        }

        if (url != other.url) {
            return false
        }
        if (title != other.title) {
            return false
        }

        return true
    }

    override fun hashCode(): Int = 31 * url.hashCode() + title.hashCode()
    override fun toString(): String = "AuthBrowserScreen(url=$url, title=$title)"

    override fun describeContents(): Int = 0
    /**
     * Order matters: createFromParcel reads url first, then title.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(title)
    }

    class ParcelCreator : Parcelable.Creator<AuthBrowserScreen> {
        /**
         * The !! throws if either string was written as null.
         */
        override fun createFromParcel(parcel: Parcel): AuthBrowserScreen = AuthBrowserScreen(
            url = parcel.readString()!!,
            title = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<AuthBrowserScreen?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthBrowserScreen> = ParcelCreator()
    }
}
