/*
 * Holds paging state in a MutableStateFlow that starts as Inactive and is exposed read-only as
 * state. Subclasses supply fetchFirstPage and fetchNextPage. The mark, onSuccess and onFailure
 * methods swap the state in compare-and-set retry loops, so an update that lands between the read
 * and the write causes a retry. loadAllPages runs in scope, whose SupervisorJob keeps one failing
 * child from cancelling the others, and shutdown cancels that scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlin.coroutines.CoroutineContext
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.valueOrNull
import java.util.concurrent.CancellationException
import timber.log.Timber

abstract class PagingViewModel<T: Any>(
    val context: CoroutineContext
) {

    val scope = CoroutineScope(context + SupervisorJob())
    private val mutableState = MutableStateFlow<PagingDataResult<T>>(PagingDataResult.Inactive)
    val state = mutableState.asStateFlow()

    val currentState: PagingDataResult<T> get() = state.value

    abstract suspend fun fetchFirstPage(): Result<T>
    abstract suspend fun fetchNextPage(): Result<T>


    /**
     * Under NonCancellable, marking and the first fetch run to completion even if the calling
     * coroutine is cancelled.
     */
    open suspend fun loadFirstPage() {
        withContext(NonCancellable) {
            markFullLoading()
            fetchFirstPage()
        }
    }

    fun loadAllPages() {
        scope.launch {
            fetchFirstPage()
            // The loop ends only when state.value.hasMorePages is false, as read after each fetch.
            while (state.value.hasMorePages) {
                fetchNextPage()
            }
        }
    }

    fun markFullLoading() {
        while (true) {
            val current = mutableState.value
            // Data already in the state is carried into FullLoading, so a reload that starts from
            // Success keeps showing it.
            val new = PagingDataResult.FullLoading(current.valueOrNull)
            if (mutableState.compareAndSet(current, new)) {
                break
            }
        }
    }

    fun markLoadingMore() {
        while (true) {
            val current = mutableState.value
            // Returns without any change when current.valueOrNull is null.
            val currentVal = current.valueOrNull ?: return
            val new = PagingDataResult.LoadingMore(currentVal, current.hasMorePages)
            if (mutableState.compareAndSet(current, new)) {
                break
            }
        }
    }

    fun shutdown() {
        Timber.i("${this::class.simpleName}: Shutting down")
        // After cancellation, coroutines launched in scope, including a running loadAllPages loop,
        // stop, and new launches start already cancelled.
        scope.cancel(CancellationException("${this::class.simpleName} scope cancelled for shutdown"))
    }

     fun onSuccess(
        data: T,
        hasMorePages: Boolean
    ) {
        while (true) {
            val current = mutableState.value
            // The new data replaces the previous value outright and is not merged with it.
            val new = PagingDataResult.Success(
                data,
                hasMorePages
            )
            if (mutableState.compareAndSet(current, new)) {
                break
            }
        }
        scope.launch {
        }
        Clock.System.now()
    }

    fun onFailure(
        e: Throwable
    ) {
        while (true) {
            val current = mutableState.value
            // The previous value is kept next to the error, so data loaded earlier stays available
            // after a failure.
            val new = PagingDataResult.Failure(
                e,
                current.valueOrNull
            )
            if (mutableState.compareAndSet(current, new)) {
                break
            }
        }
    }
}
