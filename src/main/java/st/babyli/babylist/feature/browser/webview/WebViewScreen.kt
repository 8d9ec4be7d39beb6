package st.babyli.babylist.feature.browser.webview

import com.slack.circuit.runtime.screen.Screen

interface WebViewScreen : Screen {
    val url: String

    /**
     * True when the browser keeps every link within itself (back goes through the page history)
     * instead of opening a link's own screen. False unless a screen says otherwise.
     */
    val canGoBack: Boolean
        get() = false

    /** True when the screen draws its own scaffold and bottom bar. */
    val usesCustomChrome: Boolean
        get() = false

    sealed interface Events {
        /** System back: the page goes back, or the screen hears that the page could not. */
        data object BackPressed : Events

        /** The bar's back, forward and reload buttons. */
        data object Back : Events

        data object Forward : Events

        data object Reload : Events

        /** Opens the screen's address in the device's browser. */
        data object OpenExternal : Events

        /**
         * Events wraps Event in a sealed hierarchy, so a when over Event must cover every case
         * below.
         */
        sealed interface Event : Events {
            data object PageStarted : Event

            data class PageFinished(
                val url: String?,
            ) : Event

            data class PageProgressChanged(
                val progress: Float,
            ) : Event

            data class ReceivedTitle(
                val title: String,
            ) : Event

            /**
             * url is nullable, so a history update may arrive without an address; the back and
             * forward flags still apply.
             */
            data class UpdateVisitedHistory(
                val canGoBack: Boolean,
                val canGoForward: Boolean,
                val url: String?,
            ) : Event

            data class OverrideUrl(
                val url: String,
                val headers: Map<String, String>,
            ) : Event

            data class JsInterfaceAddRegItem(
                val messageJson: String,
            ) : Event

            data class JsAlert(
                val messageJson: String,
                val pageTitle: String?,
            ) : Event
        }
    }
}
