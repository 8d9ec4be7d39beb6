/*
 * Provides static coroutine builders and a response mapper, and the class itself supplies a value
 * from a registry. launch and startCoroutine derive a context from the scope, pick a coroutine
 * object and start it at once or lazily. runBlockingWithContext parks the calling thread and runs
 * event-loop tasks until the coroutine leaves its incomplete state. withContext chooses one of
 * three start paths by comparing the merged context with the caller's. toPhotoGallery converts a
 * gallery response into a PhotoGallery and drops malformed photos.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import st.babyli.babylist.api.model.ApiGalleryPhoto
import st.babyli.babylist.api.model.ApiPhotoFilterUrl
import st.babyli.babylist.api.model.PhotoGalleryFilter
import st.babyli.babylist.api.response.PhotoGalleryResponse
import st.babyli.babylist.model.registry.GalleryPhoto
import st.babyli.babylist.model.registry.PhotoGallery

/**
 * supply reads the current value from the registry's supplier each time it is called, so nothing
 * is cached between calls.
 */
class CoroutineBuilders : ValueSupplier {
    companion object {
        /**
         * Starts [block] right away in a new deferred coroutine whose context is derived from [scope] and [context].
         */
        @JvmStatic
        fun launch(
            scope: CoroutineScope,
            context: CoroutineContext = EmptyCoroutineContext,
            block: suspend CoroutineScope.() -> Any?
        ): DeferredCoroutine<Any?> {
            // The start mode is fixed to DEFAULT, and the same coroutine object is passed as both
            // the started coroutine and the receiver that block sees as its CoroutineScope.
            val start = CoroutineStart.DEFAULT
            val newContext = CoroutineContexts.newCoroutineContext(scope, context)
            val coroutine = DeferredCoroutine<Any?>(newContext, true)
            coroutine.start(start, coroutine, block)
            return coroutine
        }

        @JvmStatic
        fun startCoroutine(
            scope: CoroutineScope,
            context: CoroutineContext,
            start: CoroutineStart,
            block: suspend CoroutineScope.() -> Unit
        ): LockScreenState {
            val state = CoroutineContexts.newCoroutineContext(scope, context)
            // LAZY gets a LazyCoroutine that keeps block so it can run later; any other mode, such
            // as DEFAULT, gets a LockScreenState that start runs right away.
            val coroutine = if (start == CoroutineStart.LAZY) LazyCoroutine(state, block) else LockScreenState(state, true)
            coroutine.start(start, coroutine, block)
            return coroutine
        }

        @JvmStatic
        fun startCoroutineDefault(
            scope: CoroutineScope,
            context: CoroutineContext = EmptyCoroutineContext,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            block: suspend CoroutineScope.() -> Unit
        ) = startCoroutine(scope, context, start, block)

        /**
         * Runs [block] on the calling thread and blocks it until the coroutine completes.
         */
        @JvmStatic
        fun runBlockingWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? {
            // The calling thread is captured so the blocking coroutine can wake it from parkNanos
            // when it completes.
            val currentThread = Thread.currentThread()
            val threadEventLoop: CoroutineDispatcherBase?
            var state: CoroutineContext
            // Without an interceptor, this thread's event loop from
            // ThreadSchedulerHolder.getCurrent() is added to the context so the work runs here.
            // Otherwise the caller's interceptor is kept and current.get() only looks up an
            // existing loop, which may be null.
            if (context[ContinuationInterceptor] == null) {
                val innerContext: CoroutineContext
                threadEventLoop = ThreadSchedulerHolder.getCurrent()
                innerContext = context + threadEventLoop
                state = CoroutineContexts.combineContexts(EmptyCoroutineContext, innerContext, true)
                // defaultRuntime is added only when the combined context still has no interceptor,
                // and not when the context already is defaultRuntime.
                if (state !== DefaultDispatchers.defaultRuntime && state[ContinuationInterceptor] == null) {
                    state = state + DefaultDispatchers.defaultRuntime
                }
            } else {
                threadEventLoop = ThreadSchedulerHolder.current.get()
                state = CoroutineContexts.combineContexts(EmptyCoroutineContext, context, true)
                if (state !== DefaultDispatchers.defaultRuntime && state[ContinuationInterceptor] == null) {
                    state = state + DefaultDispatchers.defaultRuntime
                }
            }
            val coroutine = BlockingCoroutine<Any?>(state, currentThread, threadEventLoop)
            coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
            val eventLoop = coroutine.eventLoop
            // The loop's use count is raised while this thread waits and is lowered in the finally
            // block, even if the wait loop throws.
            eventLoop?.incrementUseCount(false)
            try {
                // Park until the coroutine is complete, running queued event loop tasks in between
                while (true) {
                    // processNextTask runs one queued task and returns how long to park. With no
                    // event loop, the thread parks with no time limit until it is unparked.
                    val parkNanos = eventLoop?.processNextTask() ?: Long.MAX_VALUE
                    // Completion is checked after each task and before parking, so a task that
                    // finishes the coroutine does not leave the thread parked.
                    if (coroutine.currentState() !is IncompleteState) break
                    LockSupport.parkNanos(coroutine, parkNanos)
                    // Thread.interrupted clears the flag. The coroutine is cancelled with an
                    // InterruptedException, and the loop keeps waiting until cancellation actually
                    // completes it.
                    if (Thread.interrupted()) coroutine.cancelWithCause(InterruptedException())
                }
            } finally {
                eventLoop?.decrementUseCount(false)
            }
            // An exceptional final state is rethrown as its cause; any other state is returned as
            // the block's result.
            val target = CodecUtils.unwrapValue(coroutine.currentState())
            if (target is CompletedExceptionally)
                throw target.cause
            else
                return target
        }

        @JvmStatic
        fun runBlockingDefault(block: suspend CoroutineScope.() -> Any?) = runBlockingWithContext(EmptyCoroutineContext, block)

        /**
         * Photos without an id or a position are skipped.
         */
        @JvmStatic
        fun toPhotoGallery(response: PhotoGalleryResponse): PhotoGallery? {
            // A response without a photoGallery maps to null. A blank title becomes null, a
            // missing filter becomes Normal, and missing images become an empty list.
            val galleryApi = response.photoGallery ?: return null
            return PhotoGallery(
                galleryApi.title.takeIf { NonBlankStrings.isNonBlank(it) },
                galleryApi.filter ?: PhotoGalleryFilter.Normal,
                (galleryApi.images ?: emptyList()).mapNotNull { photo: ApiGalleryPhoto ->
                    runCatching {
                        // Only these two throws are inside runCatching, so a photo missing its id
                        // or its position becomes null and is skipped, not thrown.
                        val photoId = photo.id ?: throw IllegalArgumentException("toGalleryPhoto id was null")
                        val photoPosition = photo.position ?: throw IllegalArgumentException("toGalleryPhoto position was null")
                        photoId to photoPosition
                    }.getOrNull()?.let { (id, position) ->
                        GalleryPhoto(
                            id,
                            position,
                            (photo.filterUrls ?: emptyList()).mapNotNull { photoFilterUrl: ApiPhotoFilterUrl ->
                                val filter = photoFilterUrl.key
                                val url = photoFilterUrl.url
                                // Filter URL entries without a key or url are dropped, and toMap
                                // keeps the last url when two entries share a key.
                                if (filter == null || url == null) null
                                else filter to url
                            }.toMap()
                        )
                    }
                }
            )
        }

        @JvmStatic
        suspend fun withContext(
            context: CoroutineContext,
            block: suspend CoroutineScope.() -> Any?
        ): Any? =
            suspendCoroutineUninterceptedOrReturn sc@ { uCont ->
                val oldContext = uCont.context
                // If folding context's elements through ContextElementCheck(1) gives false,
                // context is simply added over the caller's context; otherwise combineContexts
                // merges the two.
                val newContext = if (!context.fold(false, ContextElementCheck(1) as (Boolean, CoroutineContext.Element) -> Boolean))
                    oldContext + context
                else
                    CoroutineContexts.combineContexts(oldContext, context, false)
                ContextChecks.ensureActive(newContext)

                // Fast path #1 -- new context is the same as the old one
                if (newContext === oldContext) {
                    // The context is identical, so the block starts undispatched in the caller's
                    // frame and returns either its result or COROUTINE_SUSPENDED.
                    val coroutine = ScopeCoroutine<Any?>(uCont, newContext)
                    return@sc UndispatchedStarter.startUndispatchedOrReturn(coroutine, true, coroutine, block)
                }
                // Fast path #2 -- same coroutine interceptor, the block runs without a dispatch
                if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
                    val coroutine = UndispatchedCoroutine<Any?>(uCont, newContext)
                    val threadContext = coroutine.scopeContext
                    // Thread-context values are switched before the block runs and restored in
                    // finally, whether the block returns, throws or suspends.
                    val oldValue = ThreadContexts.update(threadContext, null)
                    try {
                        return@sc UndispatchedStarter.startUndispatchedOrReturn(coroutine, true, coroutine, block)
                    } finally {
                        ThreadContexts.restore(threadContext, oldValue)
                    }
                }
                // Slow path -- dispatch the block to the new interceptor
                val coroutine = DispatchedCoroutine<Any?>(uCont, newContext)
                // The block is dispatched on the new interceptor, so it may finish before or after
                // the decision below is made.
                CancellableStarter.startCancellable(block, coroutine, coroutine)
                // 0 = undecided, 1 = suspended, 2 = already resumed
                val decision = DispatchedCoroutine.decisionUpdater
                // A 0 is moved to 1 by compareAndSet, and the caller is told it suspended. If the
                // block changed the state to 2 first, the CAS fails and the loop rereads it and
                // returns the result directly.
                do {
                    when (decision.get(coroutine)) {
                        0 -> Unit
                        2 -> {
                            val result = CodecUtils.unwrapValue(coroutine.currentState())
                            if (result is CompletedExceptionally) throw result.cause
                            return@sc result
                        }
                        else -> {
                            Errors.illegalState("Already suspended")
                            return@sc null
                        }
                    }
                } while (!decision.compareAndSet(coroutine, 0, 1))
                COROUTINE_SUSPENDED
            }
    }

    override fun supply(): Any? {
        // Referenced for its class initialization
        ServiceDefaults.defaultList
        // The supplier reference is fetched on every call, so swapping ServiceRegistry.supplier
        // changes what later calls return.
        return ServiceRegistry.supplier.get().currentValue()
    }
}
