/*
 * When invoked, removes the observer from the host and ignores the throwable. If the dispatcher
 * says dispatching is needed, the removal is posted through it instead of run inline.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

class ObserverRemover(
    private val dispatcher: CoroutineDispatcherHolder,
    private val lifecycle: ObservableHost,
    private val observer: HostObserver
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        val coroutineContext = EmptyCoroutineContext
        val isDispatchNeeded = dispatcher.isDispatchNeeded(coroutineContext)
        if (isDispatchNeeded) {
            dispatcher.dispatch(
                coroutineContext,
                DispatchRunnable6(lifecycle, observer)
            )
        } else {
            lifecycle.removeObserver(observer)
        }
    }

}
