/*
 * Zero-argument function that, when invoked, wraps the callback's onResult call with the stored
 * payload in a Runnable and passes it to the executor, which decides where and when it runs.
 */
package unnamed

import java.util.concurrent.Executor

class ExecutorCallback(
    private val executor: Executor,
    private val callback: ResultCallback<CallbackPayload, BaseMessageException>,
    private val result: CallbackPayload
) : () -> Unit {

    override fun invoke() {
        val callback = this.callback
        val result = this.result
        val runnable = Runnable { callback.onResult(result) }
        this.executor.execute(runnable)
    }
}
