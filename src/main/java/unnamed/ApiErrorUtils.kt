package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.os.Parcelable
import android.widget.Toast
import com.google.gson.Gson
import java.io.IOException
import java.net.URI
import okhttp3.Response
import okhttp3.ResponseBody
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.model.cart.BabylistCartItem
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.model.catalog.CatalogItem

/**
 * Logs and shows API, network and image errors, using the current activity when one is registered.
 */
object ApiErrorUtils {

    class ErrorMessageException(message: String) : Exception(message)

    @JvmStatic
    fun handleHttpError(response: ApiResponse) {
        val rawResponse: Response = response.rawResponse
        val uri: URI = rawResponse.request().url().uri()

        val connectivityManager =
            App.instance().getSystemService(
                Context.CONNECTIVITY_SERVICE,
            ) as ConnectivityManager

        /**
         * The body is parsed only when the default network is active and the code is nonzero;
         * otherwise a toast replaces the dialog.
         */
        if (connectivityManager.isDefaultNetworkActive && rawResponse.code() != 0) {
            val apiError: ErrorResponse? = try {
                val errorBody: ResponseBody? = response.errorBody
                // A body that fails to parse is reported and yields null, so the fallback title
                // and message are used.
                errorBody?.runCatching {
                    gson.d(ErrorResponse::class.java, string())
                }?.apply {
                    exceptionOrNull()?.also {
                        ErrorLogger.e(it)
                    }
                }?.getOrNull() as? ErrorResponse
            } catch (e: Exception) {
                ErrorLogger.e("Unexpected Error Body Shape! Exception $e")
                null
            }
            // The server's message wins over the HTTP status message. A blank result falls back to
            // the generic connection error text.
            val errMsg = apiError?.message ?: rawResponse.message() ?: rawResponse.message()
            val title = apiError?.title ?: currentContext().getString(R.string.shop_connection_error)

            if (errMsg.isNotBlank()) {
                showErrorDialog(currentContext(), title, errMsg, uri, rawResponse.code())
            } else {
                val wrapper = currentContext()
                val code = rawResponse.code()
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
            Toast.makeText(ctx, ctx.getString(2132018714), Toast.LENGTH_LONG).show()
        }
    }

    @JvmStatic
    fun currentContext(): ContextWrapper {
        val activity = App.instance().currentActivity.get()
        if (activity != null) {
            return activity
        }
        return App.instance()
    }

    @JvmStatic
    fun handleError(error: Throwable) {
        if (error is ApiException) {
            handleHttpError(error.response)
        } else if (error is IOException) {
            ErrorLogger.e(error)
            val ctx = currentContext()
            Toast.makeText(ctx, ctx.getString(2132018714), Toast.LENGTH_LONG).show()
        } else {
            ErrorLogger.e(error)
            val wrapper = currentContext()
            // Errors that are not HTTP responses carry no request URI or status, so placeholders
            // go into the log and dialog.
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
        val param = StringBuilder()
        param.append(code)
        param.append(" error returned from URI: ")
        param.append(uri.toString())
        param.append("\n")
        param.append(desc)
        ErrorLogger.w(param.toString())
        // The message is always logged; a dialog appears only when an activity is registered.
        val activity = App.instance().currentActivity.get()

        if (activity == null) {
            ErrorLogger.d("No activity registered!")
        } else {
            val dialogBuilder = InsetAlertDialogBuilder(activity)
            val params = dialogBuilder.alertParams
            params.m = false
            dialogBuilder.setNegativeButtonAction(wrapper.getString(R.string.close), ErrorDialogCloseListener())
            // A 500 always gets the fixed server-error heading and text, ignoring the passed title
            // and description.
            if (code == 500) {
                dialogBuilder.setHeading(wrapper.getString(R.string.shop_connection_error))
                params.f = wrapper.getString(R.string.error_500)
            } else {
                dialogBuilder.setHeading(title)
                params.f = desc
            }
            // The details button is offered only for codes other than 401 and only when the
            // wrapper is a ChatSettings.
            if (code != 401 && wrapper is ChatSettings) {
                dialogBuilder.setPositiveButtonAction(
                    wrapper.getString(R.string.string_more_details),
                    ErrorDialogDetailsListener(wrapper, uri, code),
                )
            }
            val activityClass: Class<*> = activity.javaClass
            ErrorLogger.d(
                "displaying error for activity " +
                    "${activityClass.kotlin.simpleName}..."
            )
            dialogBuilder.showDialog()
        }
    }

    @JvmField
    val gson: Gson = n68().apply {
        l = r0g.LENIENT
        c = w57.LOWER_CASE_WITH_UNDERSCORES
    }.a()

    @JvmStatic
    fun logImageLoadError(e: Exception, item: Parcelable, url: String) {
        val errorMessage = when (item) {
            is BabylistCartItem -> "Unable to load image for cart item with product ID: ${item.productId} and URL: $url - $e"
            is CatalogCategory -> "Unable to load image for category ID: ${item.id} with URL: $url - $e"
            is CatalogItem -> "Unable to load image for catalog item ID: ${item.id} with URL: $url - $e"
            else -> "Unable to load image for item with URL: $url - $e"
        }
        // The message is wrapped in ErrorMessageException and passed on; nothing is shown to the
        // user.
        t87.a().b(ErrorMessageException(errorMessage))
    }

    @JvmStatic
    fun showApiErrorDialog(context: Context, e: ApiException) {
        val genericErrorTitle = context.getString(R.string.shop_connection_error)
        val genericErrorMessage = context.getString(R.string.shop_connection_error_message)

        // Always uses the generic title and message, whatever the exception; details are reached
        // through the positive button.
        val dialogBuilder = InsetAlertDialogBuilder(context)
        val params = dialogBuilder.alertParams
        params.m = false
        dialogBuilder.setNegativeButtonAction(context.getString(R.string.close), ApiErrorCloseListener())
        dialogBuilder.setHeading(genericErrorTitle)
        params.f = genericErrorMessage
        dialogBuilder.setNegativeButtonAction(context.getString(R.string.close), ApiErrorDismissListener())
        dialogBuilder.setPositiveButtonAction(
            context.getString(R.string.string_more_details),
            ApiErrorDetailsListener(context, e),
        )
        dialogBuilder.showDialog()
    }
}
