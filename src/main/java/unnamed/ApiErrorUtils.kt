/*
 * Turns failed network calls into feedback for the user. An HTTP error becomes a modal dialog, and
 * a transport failure or a device with no connection becomes a long toast. Any other throwable
 * becomes a generic dialog. handleError sorts each throwable by type, handleHttpError reads the
 * error body with the shared snake_case Gson, and showErrorDialog logs the code and URI before
 * building the dialog on the activity held in App's current-activity reference. currentContext
 * prefers that activity and falls back to the application, so strings still resolve when no screen
 * is shown, but dialogs are then only logged.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.os.Parcelable
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.FieldNamingPolicy
import com.google.gson.Strictness
import java.io.IOException
import java.net.URI
import okhttp3.Response
import okhttp3.ResponseBody
import st.babyli.babylist.network.responses.ErrorResponse
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.model.cart.BabylistCartItem
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.model.catalog.CatalogItem
import timber.log.Timber
import retrofit2.http.Body
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics

object ApiErrorUtils {

    /**
     * Wraps a built message so Crashlytics can record it as an exception.
     */
    class ErrorMessageException(message: String) : Exception(message)

    @JvmStatic
    fun handleHttpError(response: retrofit2.Response<*>) {
        /**
         * The raw OkHttp response supplies the status code, the status text and the request URI
         * shown in the dialog.
         */
        val rawResponse: Response = response.raw()
        val uri: URI = rawResponse.request.url.toUri()

        val connectivityManager =
            App.instance().getSystemService(
                Context.CONNECTIVITY_SERVICE,
            ) as ConnectivityManager

        /**
         * The body is parsed only when a network is connected and the code is nonzero;
         * otherwise a toast replaces the dialog.
         */
        if (connectivityManager.activeNetworkInfo?.isConnected == true && rawResponse.code != 0) {
            // A failure to read or parse inside runCatching is logged and gives null; the outer
            // catch covers a throw from errorBody() itself.
            val apiError: ErrorResponse? = try {
                val errorBody: ResponseBody? = response.errorBody()
                errorBody?.runCatching {
                    // string() reads the whole body, so it can be consumed only once.
                    gson.fromJson(string(), ErrorResponse::class.java)
                }?.apply {
                    exceptionOrNull()?.also {
                        Timber.e(it)
                    }
                }?.getOrNull() as? ErrorResponse
            } catch (e: Exception) {
                Timber.e("Unexpected Error Body Shape! Exception $e")
                null
            }
            // The server's message wins; otherwise the HTTP status text is used, for example "Not
            // Found" for a 404, which can be empty.
            val errMsg = apiError?.message ?: rawResponse.message
            val title = apiError?.title ?: currentContext().getString(R.string.shop_connection_error)

            // A blank message, such as one made only of spaces, switches to the generic title and
            // message and drops any parsed title.
            if (errMsg.isNotBlank()) {
                showErrorDialog(currentContext(), title, errMsg, uri, rawResponse.code)
            } else {
                val wrapper = currentContext()
                val code = rawResponse.code
                showErrorDialog(
                    wrapper,
                    wrapper.getString(R.string.shop_connection_error),
                    wrapper.getString(R.string.shop_connection_error_message),
                    uri,
                    code,
                )
            }
        } else {
            val ctx = currentContext()
            Toast.makeText(ctx, ctx.getString(R.string.api_error_utils), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Returns the registered activity when there is one and otherwise the application, so callers
     * always get a context for strings and toasts.
     */
    @JvmStatic
    fun currentContext(): ContextWrapper {
        val activity = App.instance().currentActivityRef.get()
        if (activity != null) {
            return activity
        }
        return App.instance()
    }

    /**
     * Sorts a failure by type: an HTTP error is handled with its response, an I/O error gets a
     * toast, and anything else gets the generic dialog.
     */
    @JvmStatic
    fun handleError(error: Throwable) {
        // ApiException carries the retrofit response, so it goes through the full HTTP path,
        // including the connectivity check.
        if (error is ApiException) {
            handleHttpError(error.response)
        } else if (error is IOException) {
            Timber.e(error)
            val ctx = currentContext()
            Toast.makeText(ctx, ctx.getString(R.string.api_error_utils), Toast.LENGTH_LONG).show()
        } else {
            Timber.e(error)
            val wrapper = currentContext()
            // The empty URI and code -1 mark a failure with no HTTP request; the log line then
            // reads "-1 error returned from URI: ".
            val uri = URI.create("")
            showErrorDialog(
                wrapper,
                wrapper.getString(R.string.shop_connection_error),
                wrapper.getString(R.string.shop_connection_error_message),
                uri,
                -1,
            )
        }
    }

    @JvmStatic
    fun showErrorDialog(wrapper: ContextWrapper, title: String, desc: String, uri: URI, code: Int) {
        // Example: code 404, URI /cart and desc "Missing" log "404 error returned from URI: /cart"
        // followed by "Missing" on the next line.
        val param = StringBuilder()
        param.append(code)
        param.append(" error returned from URI: ")
        param.append(uri.toString())
        param.append("\n")
        param.append(desc)
        Timber.w(param.toString())
        val activity = App.instance().currentActivityRef.get()

        // Without an activity nothing is shown, and the warning above is the only trace.
        if (activity == null) {
            Timber.d("No activity registered!")
        } else {
            val dialogBuilder = MaterialAlertDialogBuilder(activity)
            // The dialog cannot be cancelled, so only a button dismisses it.
            dialogBuilder.setCancelable(false)
            dialogBuilder.setNegativeButton(wrapper.getString(R.string.close), ErrorDialogCloseListener())
            // A 500 ignores the given title and description and shows the generic server-error
            // text instead.
            if (code == 500) {
                dialogBuilder.setTitle(wrapper.getString(R.string.shop_connection_error))
                dialogBuilder.setMessage(wrapper.getString(R.string.error_500))
            } else {
                dialogBuilder.setTitle(title)
                dialogBuilder.setMessage(desc)
            }
            // The details button is offered only for codes other than 401 and only when the
            // wrapper is an activity.
            if (code != 401 && wrapper is Activity) {
                dialogBuilder.setPositiveButton(
                    wrapper.getString(R.string.string_more_details),
                    ErrorDialogDetailsListener(wrapper, uri, code),
                )
            }
            val activityClass: Class<*> = activity.javaClass
            Timber.d(
                "displaying error for activity " +
                    "${activityClass.kotlin.simpleName}..."
            )
            dialogBuilder.show()
        }
    }

    /**
     * Lenient parsing accepts loosely formed JSON, and field names map to snake_case, so the field
     * errorCode reads the JSON key error_code.
     */
    @JvmField
    val gson: Gson = GsonBuilder()
        .setStrictness(Strictness.LENIENT)
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()

    @JvmStatic
    fun logImageLoadError(e: Exception, item: Parcelable, url: String) {
        // Only the identifier in the message changes with the item's type; any other Parcelable
        // logs just the URL and the exception.
        val errorMessage = when (item) {
            is BabylistCartItem -> "Unable to load image for cart item with product ID: ${item.productId} and URL: $url - $e"
            is CatalogCategory -> "Unable to load image for category ID: ${item.id} with URL: $url - $e"
            is CatalogItem -> "Unable to load image for catalog item ID: ${item.id} with URL: $url - $e"
            else -> "Unable to load image for item with URL: $url - $e"
        }
        // Recorded as a non-fatal report, so the app keeps running.
        FirebaseCrashlytics.getInstance().recordException(ErrorMessageException(errorMessage))
    }

    /**
     * Always shows the generic connection-error text whatever e holds; e, which may be null,
     * reaches only the details listener.
     */
    @JvmStatic
    fun showApiErrorDialog(context: Context, e: ApiException?) {
        val genericErrorTitle = context.getString(R.string.shop_connection_error)
        val genericErrorMessage = context.getString(R.string.shop_connection_error_message)

        // Built on the context passed in, unlike showErrorDialog, which uses the current activity.
        val dialogBuilder = MaterialAlertDialogBuilder(context)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setNegativeButton(context.getString(R.string.close), ErrorDialogCloseListener())
        dialogBuilder.setTitle(genericErrorTitle)
        dialogBuilder.setMessage(genericErrorMessage)
        dialogBuilder.setNegativeButton(context.getString(R.string.close), ErrorDialogCloseListener())
        dialogBuilder.setPositiveButton(
            context.getString(R.string.string_more_details),
            ApiErrorDialogListener(context, e),
        )
        dialogBuilder.show()
    }
}
