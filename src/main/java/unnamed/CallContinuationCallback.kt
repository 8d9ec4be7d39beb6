/*
 * Bridges an OkHttp asynchronous call to a suspended continuation: a response resumes it with the
 * value, a failure resumes it with the exception, and invoking it as a cancellation handler
 * cancels the call.
 */
package unnamed

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CallContinuationCallback(
    val call: Call,
    val continuation: CallContinuation<Response>,
) : Callback, (Throwable?) -> Unit {

    override fun onFailure(call: Call, e: IOException) {
        // Failures that follow cancellation are not forwarded.
        if (!call.isCanceled()) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }

    // Cancels the underlying call.
    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (ex: Throwable) {
            // Ignore cancel exception.
        }
    }
}
