/*
 * One Runnable that carries one of two jobs, chosen by the constructor used. Kind 0 resumes a
 * continuation with an error. Kind 1 sends a reset request to a connected service, logs a missing
 * connection or a remote failure, and otherwise notifies the client after the call.
 */
package unnamed

import android.os.RemoteException
import kotlin.coroutines.resumeWithException

/**
 * Runs one of two tasks: resuming a continuation with an error, or asking the
 * service to reset its data.
 */
internal class TaskRunnable : Runnable {
    private val kind: Int
    private val first: Any
    private val second: Any

    constructor(continuation: ResumableContinuation, error: Throwable) {
        kind = 0
        first = continuation
        second = error
    }

    constructor(client: ServiceConnector, request: ResetRequest) {
        kind = 1
        // The request goes into first and the client into second, the reverse of the constructor's
        // argument order; run reads them the same way.
        first = request
        second = client
    }

    override fun run() {
        when (kind) {
            0 -> {
                val continuation = (first as ResumableContinuation).intercepted()
                continuation.resumeWithException(second as Throwable)
            }
            else -> {
                val client = second as ServiceConnector
                val host = client.host as AppComponents
                val service = client.service
                // Without a service, the method only logs the error and afterServiceCall is not
                // run.
                if (service == null) {
                    val logger = host.logger
                    AppComponents.checkInitialized(logger)
                    logger.error.log("Failed to reset data on the service: not connected to service")
                } else {
                    try {
                        service.resetData(first as ResetRequest)
                    } catch (e: RemoteException) {
                        val logger = host.logger
                        AppComponents.checkInitialized(logger)
                        logger.error.log("Failed to reset data on the service: remote exception", e)
                    }
                    // Runs after a successful reset or a caught RemoteException.
                    client.afterServiceCall()
                }
            }
        }
    }
}
