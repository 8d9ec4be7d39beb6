/*
 * A context element that acts as a job that is always active and ignores cancel. Completion
 * handlers and child attachments are never stored. Each of them gets NonDisposableHandle back,
 * while join and getCancellationException throw.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement

internal object NonCancellableJob : AbstractCoroutineContextElement(Disposable), Disposable {
    override suspend fun join(): Unit = throw UnsupportedOperationException("This job is always active")

    override val isActive: Boolean
        get() = true

    override val isCancelled: Boolean
        get() = false

    override fun getCancellationException(): CancellationException = throw IllegalStateException("This job is always active")
    override fun invokeOnCompletion(handler: (Throwable?) -> Unit): CancelableAction = NonDisposableHandle
    override fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: CompletionCallback): CancelableAction = NonDisposableHandle
    override fun attachChild(child: DeferredValue): ChildHandle = NonDisposableHandle
    override fun cancel(cause: CancellationException?) {}
    /**
     * Returns false because the job is already active and nothing starts.
     */
    override fun start(): Boolean = false

    override fun toString(): String = "NonCancellable"
}
