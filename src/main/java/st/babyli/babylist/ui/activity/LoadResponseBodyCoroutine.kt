/*
 * Loads the fetched HTML into the WebView, with the activity's currentUrl as the base for
 * resolving relative links.
 */
package st.babyli.babylist.ui.activity

internal class LoadResponseBodyCoroutine(
    private val activity: BrowserActivity,
    private val responseBody: String
) {
    fun run() {
        activity.binding.webView.loadDataWithBaseURL(
            activity.currentUrl,
            responseBody,
            "text/html", "UTF-8", ""
        )
    }
}
