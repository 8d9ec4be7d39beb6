/*
 * Turns titles, messages and throwables into ErrorData and emits each one on a shared flow. Every
 * send launches in the lifecycle scope, so callers need not suspend. API failures have their error
 * body parsed for a title and message, and blank or missing parts fall back to the generic
 * strings.
 */
package unnamed

import java.io.IOException
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Converter
import okhttp3.ResponseBody
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.network.responses.ErrorResponse
import timber.log.Timber

/**
 * Centralised place for reporting errors to the user.
 */
class ErrorReporter(
    private val errors: MutableSharedFlow<ErrorData>,
    private val errorParser: Converter<ResponseBody, ErrorResponse>,
    private val resources: StringResolver,
    private val scope: LifecycleCoroutineScope
) {
    fun sendError(error: ErrorData) {
        // Because emission runs in scope, nothing is delivered once that scope is cancelled.
        scope.launch { errors.emit(error) }
    }

    fun showMessage(title: String?, message: String) {
        sendError(ErrorData(title?: resources.getString(R.string.error_reporter_title), message))
    }

    fun showThrowable(e: Throwable) {
        sendError(e.toErrorState())
    }

    fun showGenericError() {
        sendError(ErrorData(
            title = resources.getString(R.string.error_reporter_title),
            message = resources.getString(R.string.error_reporter_message),
        ))
    }

    fun Throwable.toErrorState(): ErrorData {
        val response = (this as? ApiException)?.response
        // A body that cannot be read or parsed is logged and treated as absent, so the fallback
        // strings are used instead of the exception escaping.
        val errorResponse = try {
            response?.errorBody()?.let { errorParser.convert(it) }
        } catch (e: IOException) {
            Timber.e(e)
            null
        } catch (lm: ParsingException) {
            Timber.e(lm)
            null
        }
        // The parsed message wins over the HTTP status message. For example, a 404 with an
        // unparseable body uses the raw response's status text, unless it is blank.
        val message = errorResponse?.message ?: response?.raw()?.message
        return ErrorData(
            title = errorResponse?.title
                ?.takeUnless { it.isBlank() }
                ?: resources.getString(R.string.error_reporter_title),
            message = message
                ?.takeUnless { it.isBlank() }
                ?: resources.getString(R.string.error_reporter_message),
            meta = response?.raw()?.let {
                // Meta, with the HTTP code and request URL, is attached only when a raw response
                // exists, which means only for an ApiException.
                ErrorData.Meta(
                    httpCode = it.code,
                    url = it.request.url.toString(),
                )
            }
        )
    }
}
