/*
 * Reports the exception to ErrorReporter, then shows an error dialog in the active context. The
 * dialog's title and message are read from string resources.
 */
package unnamed

import java.net.URI
import st.babyli.babylist.App
import st.babyli.babylist.R

class ReportExceptionJob(val exception: Exception) {
    fun run() {
        // The exception is reported before any dialog work, so it is still reported even if
        // building the dialog fails.
        ErrorReporter.get().report(exception)
        val title = App.AppComponent.context().getString(R.string.activity_retrofit_error_title)
        val message = App.AppComponent.context().getString(R.string.activity_retrofit_error_message)
        val gson = ApiErrorUtils.gson
        val wrapper = ApiErrorUtils.activeContext()
        val uri = URI.create("")
        ApiErrorUtils.showErrorDialog(
            wrapper,
            title,
            message,
            uri,
            -1,
        )
    }
}
