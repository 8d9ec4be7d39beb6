/*
 * Runs a suspend block on a ContextProvider receiver and reports the outcome to completion:
 * onSuccess with the result, onCancel for a CancellationException, onFailure for any other
 * throwable.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class ResultingCoroutineLambda : suspend (ContextProvider) -> Unit {
    private val block: suspend ContextProvider.() -> Any?
    private val completion: CameraDeviceCallback<Any?>

    constructor(function: suspend ContextProvider.() -> Any?, completion: CameraDeviceCallback<Any?>) {
        block = function
        this.completion = completion
    }

    override suspend fun invoke(receiver: ContextProvider) {
        try {
            val result = receiver.block()
            completion.onSuccess(result)
        } catch (e: CancellationException) {
            completion.onCancel()
        } catch (e: Throwable) {
            completion.onFailure(e)
        }
    }
}
