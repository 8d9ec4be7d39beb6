/*
 * Adapts a plain Executor into a coroutine dispatcher that can also schedule delayed work.
 * dispatch runs blocks on the executor. If the executor rejects a block, the rejection is reported
 * to the context and the block is re-dispatched on ConfigHolder6.defaultRuntime. Delayed work is
 * scheduled only when the executor is a ScheduledExecutorService; otherwise, or on rejection, it
 * goes to FallbackScheduler.instance. Two dispatchers are equal only when they wrap the same
 * executor instance.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext

class ExecutorDispatcher(override val executor: Executor) : AbstractExecutorHolder(), TimedScheduler {
    init {
        // The setter may be missing; any failure is ignored.
        try {
            // Only a ScheduledThreadPoolExecutor gets the setter called with true; other executors
            // are left untouched.
            val scheduledExecutor = executor as? ScheduledThreadPoolExecutor
            if (scheduledExecutor != null) {
                RemoveOnCancelPolicy.setter?.invoke(scheduledExecutor, true)
            }
        } catch (e: Throwable) {
        }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            // The rejection is reported with a CancellationException whose cause is the original
            // exception, and the same block still runs on the default runtime.
            RejectionHandler.handleRejection(context, CancellationException("The task was rejected").apply { initCause(e) })
            ConfigHolder6.defaultRuntime.dispatch(context, block)
        }
    }

    override fun postDelayed(delay: Long, continuation: CancellableContinuation3) {
        val block = DispatchTask(this, continuation)
        val future = executor.scheduleBlock(block, continuation.context, delay)
        // A non-null future gets CancelFutureOnCancel registered on the continuation. A null
        // future means the executor could not schedule the block.
        if (future != null) {
            continuation.invokeOnCancellation(CancelFutureOnCancel(future))
        } else {
            FallbackScheduler.instance.postDelayed(delay, continuation)
        }
    }

    override fun postDelayedWithResult(
        delay: Long,
        block: TimeoutCoroutine<*, *>,
        context: CoroutineContext
    ): CancelableAction {
        val future = executor.scheduleBlock(block, context, delay)
        return future?.let { FutureCancelable(it) } ?: FallbackScheduler.instance.postDelayedWithResult(delay, block, context)
    }

    /**
     * Only an ExecutorService can be shut down; for any other executor, close does nothing.
     */
    override fun close() = (executor as? ExecutorService)?.shutdown() ?: Unit

    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor

    override fun hashCode(): Int = System.identityHashCode(executor)

    override fun toString(): String = executor.toString()

    // Returns null when the executor cannot schedule or rejects the task.
    private fun Executor.scheduleBlock(block: Runnable, context: CoroutineContext, delay: Long): ScheduledFuture<*>? {
        val scheduledExecutor = executor as? ScheduledExecutorService
        return try {
            scheduledExecutor?.schedule(block, delay, TimeUnit.MILLISECONDS)
        } catch (e: RejectedExecutionException) {
            RejectionHandler.handleRejection(context, CancellationException("The task was rejected").apply { initCause(e) })
            null
        }
    }
}
