/*
 * Turns failed requests and exceptions into feedback for the user. When the device is offline, or
 * some overloads get a NETWORK_ISSUES status, it shows a toast; otherwise it shows a
 * non-cancelable AlertDialog over the newest live registered activity. Each public showError
 * overload reduces its input (Retrofit or OkHttp response, JSON object, raw string or Throwable)
 * to a title, message, URI and status code, falls back to the generic whoops text when nothing
 * usable is found, and funnels into showErrorMessage. Activities call registerForError and
 * unregisterForError around their visible lifetime. An error raised while none is registered waits
 * in one slot until the next registration.
 */
package st.babyli.babylist.data

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URI
import java.net.UnknownHostException
import org.json.JSONException
import org.json.JSONObject
import okhttp3.Response
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.helpers.cleaned
import st.babyli.babylist.network.responses.ErrorResponse
import st.babyli.babylist.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Class responsible for showing errors returned from the API in a dialog.
 */
object ErrorHandler {

    private val TAG = "ERROR_HANDLER"

    /**
     * Holds a dialog that could not be shown yet: enqueueError stores one in mError and
     * showError(Error?) replays it.
     */
    private class Error {
        var title = ""
        var body = ""
        var statusCode = -1
        var hideEmail = true
        var uri = URI.create("")

        /**
         * Leaves statusCode at -1 (the same value as EXCEPTION) and uri at its empty default.
         */
        constructor(title: String, body: String, hideEmailButton: Boolean) {
            this.title = title
            this.body = body
            this.hideEmail = hideEmailButton
        }

        /**
         * hideEmailButton defaults to true here, but enqueueError always passes its own value
         * explicitly.
         */
        constructor(title: String, body: String, uri: URI, statusCode: Int, hideEmailButton: Boolean = true) {
            this.title = title
            this.body = body
            this.statusCode = statusCode
            this.uri = uri
            this.hideEmail = hideEmailButton
        }
    }

    /**
     * These exception types carry no behavior; they only give Crashlytics reports a distinct class
     * and a message.
     */
    class CatalogImageException(message: String) : Exception(message)
    class SiteUnreachableException(message: String) : Exception(message)
    class UnauthorizedException(message: String) : Exception(message)

    /**
     * Registered activities in registration order; the last live entry hosts dialogs. Entries
     * leave only through unregisterForError.
     */
    private  var mDisplayedActivities = ArrayList<Activity>()
    /**
     * Set only by suppressErrorDialogs and never reset; while true, showErrorMessage logs and
     * returns without showing or enqueuing anything.
     */
    private var mTestModeEnabled = false
    /**
     * mIsErrorEnqueue and mError form a single slot: a second error enqueued before any activity
     * registers replaces the first.
     */
    private var mIsErrorEnqueue = false
    private var mError: Error? = null

    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /**
     * NETWORK_ISSUES (0) and EXCEPTION (-1) are not HTTP codes; callers and the Throwable overload
     * pass them as status codes to choose a toast or a generic dialog.
     */
    const val BAD_REQUEST        : Int = 400
    const val UNAUTHORIZED_ERROR : Int = 401
    const val FORBIDDEN_ERROR    : Int = 403
    const val NOT_FOUND          : Int = 404
    const val CONFLICT_ERROR     : Int = 409
    const val UNPROCESSABLE_ENTITY : Int = 422
    const val INTERNAL_SERVER_ERROR : Int = 500
    const val NETWORK_ISSUES     : Int = 0
    const val EXCEPTION          : Int = -1

    /**
     * Builds the generic error with the email button hidden, taking its strings from
     * currentContext.
     */
    private fun defaultError() : Error {
        val title = currentContext.getString(R.string.err_whoops)
        val body = currentContext.getString(R.string.err_general)

        return Error(title, body, hideEmailButton = true)
    }

    /**
     * Fills the support template by case-sensitive replacement of three placeholder keys, all read
     * from resources. For example, status 500 replaces the status key with "500". The app version
     * placeholder is filled from a string literal.
     */
    internal fun getSupportEmailBody(context : Context, statusCode: Int, uri: URI): String {
        val body = context.getString(R.string.support_email_body)
        val statusCodeKey = context.getString(R.string.support_email_status_code_key)
        val uriKey = context.getString(R.string.support_email_uri_key)
        val appVersionKey = context.getString(R.string.support_email_app_version_key)

        return body.replace(statusCodeKey, statusCode.toString(), false)
            .replace(uriKey, uri.toString(), false)
            .replace(appVersionKey, "3.29.8", false)

    }

    /**
     * These three exceptions mean the server was never reached, so showError(Throwable) reports
     * them as a network toast instead of recording them to Crashlytics.
     */
    private fun exceptionIsNetworkRelated(exception: Throwable): Boolean {
        return when (exception) {
            is ConnectException -> true //refused connection
            is SocketTimeoutException -> true //timeouts
            is UnknownHostException -> true //offline
            else -> false
        }
    }

    /**
     * Scans from the newest entry backward. With [A, B] where B is finishing, A is returned; it
     * returns null when every entry is finishing or destroyed.
     */
    private fun getAvailableActivity(): Activity? {
        return mDisplayedActivities.lastOrNull {
            !it.isFinishing && !it.isDestroyed
        }
    }

    /**
     * Applies the same filter as getAvailableActivity, exposed to Java as a static getter.
     */
    @JvmStatic
    val currentActivity:  Activity?
        get() {
            return mDisplayedActivities.lastOrNull {
                !it.isFinishing && !it.isDestroyed
            }
        }

    /**
     * Falls back to the application object when no live activity exists, so strings still resolve
     * even when no dialog can be shown.
     */
    @JvmStatic
    val currentContext : Context
        get() {
            return currentActivity ?: BabyListApplication.getInstance()
        }

    @JvmStatic
    val isNetworkConnected: Boolean
        get() {
            val connectivityManager = BabyListApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // False when there is no active network at all, because the null result is compared
            // with true.
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }

    /**
     * For 401 and 403 the dismiss button signs the user out. Only 401 also hides the help button.
     */
    @JvmStatic
    fun unauthCodes() : List<Int> {
        return listOf(
            UNAUTHORIZED_ERROR,
            FORBIDDEN_ERROR
        )
    }

    /**
     * Uses the generic title and body but keeps the real URI and status, and leaves the help
     * button enabled.
     */
    private fun showDefaultErrorMessage(context: Context, uri: URI, statusCode: Int) {
        showErrorMessage(
            context,
            context.getString(R.string.err_whoops),
            context.getString(R.string.err_general),
            uri,
            statusCode
        )
    }

    private fun enqueueError(title: String, body: String, uri: URI,  statusCode: Int, hideEmailButton: Boolean = false) {
        mError = Error(title, body, uri, statusCode, hideEmailButton)
        mIsErrorEnqueue = true
    }

    /**
     * Every dialog path ends here. The message is logged before the test-mode check. The context
     * parameter is only used for strings and the email chooser; the dialog itself is built on
     * getAvailableActivity.
     */
    private fun showErrorMessage(context: Context, title: String, message: String, uri: URI, statusCode: Int, hideEmailButton: Boolean = false) {
        Log.e(TAG, "$statusCode error returned from URI: $uri\n$message")
        if (mTestModeEnabled) {
            return
        }

        val currentActivity = getAvailableActivity()

        // If there's no activity, enqueue error and let it be dequeued when one becomes available
        if (currentActivity == null) {
            Log.i(TAG, "No activity registered! Enqueuing error!")
            enqueueError(title, message, uri, statusCode, hideEmailButton)
            return
        }

        // Built on the activity rather than on context, which may be the application object and
        // has no window for a dialog.
        val builder = AlertDialog.Builder(currentActivity, R.style.AlertDialog)
        // Back presses and outside taps can't close the dialog, so one of its buttons has to be
        // pressed.
        builder.setCancelable(false)
        builder.setNegativeButton(context.getString(R.string.dismiss)) {dialog, _ ->
            dialog.cancel()
        }

        // For 500 the caller's title and message are discarded in favor of fixed resource strings.
        if (statusCode == INTERNAL_SERVER_ERROR) {
            builder.setTitle(context.getString(R.string.err_whoops))
            builder.setMessage(context.getString(R.string.internal_server_error_message))
        } else if (unauthCodes().contains(statusCode)) {
            builder.setTitle(title)
            builder.setMessage(message)
            // Replaces the plain dismiss button set above. Because the dialog isn't cancelable,
            // pressing this button is the only way to close it, so a signed-in user is always
            // signed out here.
            builder.setNegativeButton(context.getString(R.string.dismiss)) {dialog, _ ->
                dialog.dismiss()

                // The user is looked up at click time, so a session that already ended by then
                // skips logging and sign-out.
                val user = App.appComponent.authRepository.get().currentUserAuth
                if (user != null) {
                    crashlytics.recordException(UnauthorizedException("${currentContext.getString(R.string.unauth_error_log_message)} $uri"))
                    signOutAndClearBackStack(currentContext)
                }
            }
        } else {
            builder.setTitle(title)
            builder.setMessage(message)
        }

        // No support e-mail option for unauthorized errors
        if (!hideEmailButton && statusCode != UNAUTHORIZED_ERROR && context is Activity) {
            builder.setPositiveButton(context.getString(R.string.send_help)) {dialog, _ ->
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                // recipient, subject and body are supplied as extras.
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.support_email)))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.support_email_subject))
                emailIntent.putExtra(Intent.EXTRA_TEXT, getSupportEmailBody(context, statusCode, uri))
                context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.support_email_send)))
            }
        }

        Log.i(TAG, "displaying error for activity ${currentActivity::class.simpleName}...")
        builder.show()
    }

    /**
     * Signs the user out as the running app does (MenuLoader: the session, then the stored data),
     * then opens the app's launcher (the splash) in a fresh task, so Back cannot return to signed-in screens; the
     * splash sends the signed-out user to the landing screen.
     */
    private fun signOutAndClearBackStack(context: Context) {
        // Runs on the main thread, and logout is called before the launch intent is built and
        // started.
        CoroutineScope(Dispatchers.Main).launch {
            App.appComponent.menuLoader().logout()
            // When the package has no launch intent, the coroutine stops after logout without
            // navigating.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return@launch
            // NEW_TASK lets a non-Activity context start the intent, and CLEAR_TASK together with
            // it removes every activity of the existing task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_left)
        }
    }

    /**
     * A toast needs no activity window, so this also works with the application context when
     * nothing is registered.
     */
    @JvmStatic
    fun showNetworkMessage(context : Context) {
        Toast.makeText(
            context,
            context.getString(R.string.network_unavailable_message),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The message depends on the runtime type of context. For example, a CatalogItem with id 7
     * yields "Unable to load image for catalog item ID: 7 with URL: …"; any other type, or null,
     * gets the generic wording.
     */
    @JvmStatic
    fun recordCatalogImageException(e: Exception, context: Any?, url: String?) {
        var errorMessage = "Unable to load image for item with URL: $url - $e"

        if (context is CatalogItem) {
            errorMessage = "Unable to load image for catalog item ID: ${context.id} with URL: $url - $e"
        } else if (context is CatalogCategory) {
            errorMessage = "Unable to load image for category ID: ${context.id} with URL: $url - $e"
        } else if (context is BLCartItem) {
            errorMessage = "Unable to load image for cart item with product ID: ${context.productId} and URL: $url - $e"
        }

        FirebaseCrashlytics.getInstance().recordException(CatalogImageException(errorMessage))
    }

    /**
     * Shows the site unreacheable error message
     */
    @JvmStatic
    fun showSiteUnreacheableMessage() {
        // Passes status 0 straight to showErrorMessage, so this shows a dialog rather than the
        // network toast. Because the context is the application, no help button is added.
        val context = BabyListApplication.getInstance()
        showErrorMessage(
            context,
            context.getString(R.string.err_whoops),
            context.getString(R.string.site_is_unreacheable),
            URI.create(""),
            statusCode = 0
        )
    }

    @JvmStatic
    fun showError(response: retrofit2.Response<*>, hideEmailButton: Boolean) {
        // The URI is read before the connectivity check, though the toast path does not use it.
        val uriFetched = response.raw().request.url.toUri()
        if (!isNetworkConnected) {
            showNetworkMessage(currentContext)
            return
        }

        var error: ErrorResponse? = null
        try {
            // Converts the error body to ErrorResponse with the app's Retrofit converter. Any
            // failure is logged and leaves error null, so the HTTP status line is used instead.
            error = response.errorBody()?.let { ApiClient.getInstance().retrofit().responseBodyConverter<ErrorResponse>(ErrorResponse::class.java, arrayOf<Annotation>()).convert(it) }
        } catch (e : Exception) {
            Log.e(TAG, "Unexpected Error Body Shape!! Exception $e")
        }
        // The message comes from the parsed body first, then the Retrofit message, then the raw
        // OkHttp message. A body with no message and the status line "Not Found" shows "Not Found"
        // under the whoops title.
        val errMessage = (error?.message ?: response.message()) ?: response.raw().message
        val errTitle = error?.title ?: currentContext.getString(R.string.err_whoops)

        if (errMessage.isNullOrBlank()) {
            showDefaultErrorMessage(currentContext, uriFetched, response.code())
            return
        }

        showErrorMessage(currentContext, errTitle, errMessage, uriFetched, response.code(), hideEmailButton)
    }

    /**
     * The OkHttp variant never reads the body: only the status-line message is shown, always under
     * the whoops title.
     */
    @JvmStatic
    fun showError(response: Response, hideEmailButton: Boolean) {
        val uriFetched = response.request.url.toUri()
        if (!isNetworkConnected) {
            showNetworkMessage(currentContext)
            return
        }

        if (response.message.isNullOrBlank()) {
            showDefaultErrorMessage(currentContext, uriFetched, response.code)
            return
        }

        showErrorMessage(
            currentContext,
            currentContext.getString(R.string.err_whoops),
            response.message,
            uriFetched,
            response.code,
            hideEmailButton
        )
    }

    /**
     * Delegates with the help button enabled.
     */
    @JvmStatic
    fun showError(uri: URI?, response: JSONObject?, statusCode: Int) {
        showError(uri, response, statusCode, false)
    }

    @JvmStatic
    fun showError(uri: URI?, response: JSONObject?, statusCode: Int, hideEmailButton: Boolean) {
        val uriFetched = uri ?: URI.create("")
        // The connectivity and NETWORK_ISSUES checks come before the null check, so status 0
        // always gives the toast even when a response is present.
        if (!isNetworkConnected || statusCode == NETWORK_ISSUES ) {
            showNetworkMessage(currentContext)
            return
        }

        if (response == null) {
            showDefaultErrorMessage(currentContext, uriFetched, statusCode)
            return
        }

        showErrorForJSONObject(currentContext, response, uriFetched, statusCode, hideEmailButton)
    }

    @JvmStatic
    fun showError(uri: URI?, response: String?, statusCode: Int) {
        showError(uri, response, statusCode, false)
    }

    @JvmStatic
    fun showError(uri: URI?, response: String?, statusCode: Int, hideEmailButton: Boolean) {
        val uriFetched = uri ?: URI.create("")

        if (!isNetworkConnected || statusCode == NETWORK_ISSUES) {
            showNetworkMessage(currentContext)
            return
        }

        var jsonObj: JSONObject? = null
        // Anything that isn't a JSON object, such as an exception message like "boom", leaves
        // jsonObj null and leads to the generic dialog.
        response ?.let {
            try {
                jsonObj = JSONObject(it)
            } catch (de: JSONException) {}
        }

        if (jsonObj == null) {
            showDefaultErrorMessage(currentContext, uriFetched, statusCode)
            return
        }

        // The explicit cast is needed because jsonObj is a var captured by the let lambda, which
        // blocks a smart cast.
        showErrorForJSONObject(currentContext, jsonObj as JSONObject, uriFetched, statusCode, hideEmailButton)
    }

    /**
     * Shows the error for [exception] in [context], or in the current activity when [context] is
     * null. With no exception the default error is shown.
     */
    @JvmStatic
    fun showError(context: Context?, exception: Throwable?) {
        if (exception == null) {
            showDefaultErrorMessage(context ?: currentContext, URI.create(""), EXCEPTION)
            return
        }
        // On this path the context argument is not used; the error goes through the overload
        // below, which resolves currentContext.
        showError(null, exception, EXCEPTION, false)
    }

    /**
     * While online, an exception that isn't network related is logged, sent to Crashlytics and
     * keeps its status. Anything else becomes NETWORK_ISSUES and ends as the toast. An
     * IllegalStateException("boom") while online is recorded, and its non-JSON message then yields
     * the generic dialog with status -1.
     */
    @JvmStatic
    fun showError(uri: URI?, exception: Throwable, statusCode: Int, hideEmailButton: Boolean) {
        val uriFetched = uri ?: URI.create("")
        val statusCode = if (isNetworkConnected && !exceptionIsNetworkRelated(exception)) {
            Log.e(TAG, "Exception occurred while fetching URL: $uriFetched", exception)
            crashlytics.recordException(exception)
            statusCode
        } else {
            NETWORK_ISSUES
        }

        showError(uriFetched, exception.message, statusCode, hideEmailButton)
    }

    /**
     * Accepts two shapes: {"meta":{"error_title","error_message"}} or, when meta is missing,
     * {"error":{"title","message"}}. If meta exists but error_title is missing, metaResponse is
     * still set, so its message is read but the null title forces the generic dialog.
     */
    private fun showErrorForJSONObject(context: Context, response: JSONObject, uri: URI, statusCode: Int, hideEmailButton: Boolean = false) {
            var title: String? = null
            var message: String? = null
            var metaResponse: JSONObject? = null

            try {
                metaResponse = response.getJSONObject("meta")
                title = metaResponse.getString("error_title").cleaned()
            } catch (je: JSONException) {
                je.printStackTrace()
            }

            if (metaResponse != null) {
                try {
                    message = metaResponse.getString("error_message").cleaned()
                } catch (je: JSONException) {
                    je.printStackTrace()
                }
            } else {
                val errResponse = response.optJSONObject("error")
                if (errResponse != null) {
                    // optString returns an empty string for missing keys, which the blank check
                    // below turns into the generic dialog.
                    title = errResponse.optString("title").cleaned()
                    message = errResponse.optString("message").cleaned()
                }
            }

            // A title and a message are both required after cleaning; either one blank shows the
            // generic text with the same URI and status.
            if (title.isNullOrBlank() || message.isNullOrBlank()) {
                showDefaultErrorMessage(context, uri, statusCode)
                return
            }

            showErrorMessage(context, title, message, uri, statusCode, hideEmailButton)
    }

    /**
     * Register once the activity can host a dialog, because a waiting error is replayed right
     * away. Registering the same activity twice adds two entries.
     */
    @JvmStatic
    fun registerForError(activity: Activity) {
        mDisplayedActivities.add(activity)
        if (mIsErrorEnqueue) {
            showError(mError)
        }
    }

    /**
     * Clears the flag before showing. If no live activity is found, showErrorMessage enqueues the
     * error again.
     */
    private fun showError(error: Error?) {
       error ?. let {
           mIsErrorEnqueue = false
           val errTitle = it.title
           val errMessage = it.body
           val responseURI = it.uri

           ErrorHandler.showErrorMessage(currentContext, errTitle, errMessage, responseURI, it.statusCode, it.hideEmail)
       }
    }

    @JvmStatic
    fun unregisterForError(activity: Activity?) {
        // Removes one matching entry; an activity that is null or not in the list leaves the list
        // unchanged.
        mDisplayedActivities.remove(activity)
    }

    fun suppressErrorDialogs() {
        mTestModeEnabled = true
    }

    interface TimeoutErrorHandler {
        fun onFinish()
    }

    /**
     * A countdown that reports an unreachable site unless it is cancelled before it runs out; it
     * does nothing until start() is called on it.
     */
    class TimeoutError(
        val millisInFuture: Long,
        countDownInterval: Long,
        var url: String,
        var handler: TimeoutErrorHandler?
    )
        : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Starts true and turns false on the first tick whose remaining time is below
         * millisInFuture; onFinish sets it back to true.
         */
        var isStopped : Boolean = true

        override fun onTick(millisUntilFinished: Long) {
            if (millisUntilFinished < millisInFuture) {
                if(isStopped) {
                    isStopped = false
                }
            }
        }

        /**
         * A handler, when set, replaces the default handling entirely. Without one, the
         * site-unreachable dialog is shown and a SiteUnreachableException carrying the URL is
         * recorded.
         */
        override fun onFinish() {
            isStopped = true
            if (handler != null) {
                handler?.onFinish()
            } else {
                ErrorHandler.showSiteUnreacheableMessage()
                crashlytics.recordException(SiteUnreachableException(url))
            }
        }

    }
}
