/*
 * Wraps a continuation so that thread-context elements are applied while it resumes and restored
 * afterwards. Without a CoroutineDispatcher interceptor, the constructor records the context and
 * the prior thread state in a ThreadLocal. resumeWithRestore clears that record, turns the state
 * into a Result, resumes the delegate and then restores the thread context; needsRestore consumes
 * the record.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class ContextPreservingContinuation<T>(
    delegate: Continuation<T>,
    context: CoroutineContext
) : ContinuationImplBase<T>(
    delegate,
    if (context[ScopeKeyElement] == null) context + ScopeKeyElement
    else context
) {
    /**
     * Volatile so the flag written in the constructor is visible to other threads.
     */
    @Volatile
    private var threadLocalIsSet = false
    val contextHolder = ThreadLocal<Pair<CoroutineContext, Any?>>()

    init {
        // Without a dispatcher the thread context state is kept so it can be restored after resumption.
        val interceptor = delegate.context[ContinuationInterceptor]
        if (interceptor !is CoroutineDispatcher) {
            val originValue = ThreadContextUtils.updateThreadContext(context, null)
            ThreadContextUtils.restoreThreadContext(context, originValue)
            saveThreadLocal(context, originValue)
        }
    }

    override fun resumeWithRestore(state: Any?) {
        clearThreadLocal()
        val result: Result<T> = CompletionStates.toResult(state)
        val delegate = this.continuation
        val context = delegate.context

        val update = ThreadContextUtils.updateThreadContext(context, null)
        val restoreState = if (update !== ThreadContextUtils.UNDEFINED) {
            ContinuationContextFactory.create(delegate, context, update)
        } else {
            null
        }

        try {
            delegate.resumeWith(result)
        } finally {
            // Thread context is restored unless the created restore state reports that it need not
            // be.
            if (restoreState == null || restoreState.needsRestore()) {
                ThreadContextUtils.restoreThreadContext(context, update)
            }
        }
    }

    override fun onUndispatchedCompletion() {
        clearThreadLocal()
    }

    fun needsRestore(): Boolean {
        val oldValue = threadLocalIsSet
        val wasNull = contextHolder.get() == null
        contextHolder.remove()
        // Returns false only when a record was saved and has already been cleared on this thread;
        // for example, a true flag with a null holder gives false.
        return !(oldValue && wasNull)
    }

    fun clearThreadLocal() {
        if (threadLocalIsSet) {
            val pair = contextHolder.get()
            if (pair != null) {
                ThreadContextUtils.restoreThreadContext(pair.first, pair.second)
            }
            contextHolder.remove()
        }
    }

    fun saveThreadLocal(context: CoroutineContext, oldValue: Any?) {
        threadLocalIsSet = true
        contextHolder.set(context to oldValue)
    }
}
