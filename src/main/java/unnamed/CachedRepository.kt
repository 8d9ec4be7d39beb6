package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import timber.log.Timber
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable

abstract class CachedRepository<T : Any>(private val context: CoroutineDispatcher) {
    private var lastUpdated: SerializableInstant? = null

    private val clock: InstantClock = InstantClock.SystemClock2

    /**
     * SupervisorJob keeps a failed background refresh from cancelling the scope and the launches
     * that follow it.
     */
    protected val scope = CoroutineScope(context + SupervisorJob())

    private val stateFlow = MutableStateFlow<DataResult<T>>(DataResult.Inactive)
    val state: StateFlow<DataResult<T>> = stateFlow.asStateFlow()

    protected open val ttlSeconds: Int = 600

    protected open suspend fun onStart() {
        // Default: do nothing
    }

    /**
     * This throws once shutdown has cancelled the scope; getOrFetch and refresh turn it into a
     * failed Result instead.
     */
    fun checkNotCancelled() {
        if (!scope.isActive) {
            throw CancellationException("${this::class.simpleName} scope cancelled for shutdown")
        }
    }

    protected abstract suspend fun fetch(): Result<T>

    protected open suspend fun onValueUpdated(value: T) {
    }

    suspend fun withDispatcher() {
        withContext(NonCancellable) {
            onStart()
        }
    }

    suspend fun getOrFetch(): Result<T> {
        runCatching { checkNotCancelled() }.exceptionOrNull()?.let { return Result.failure(it) }

        val cachedValue = state.value.getValueOrNull()

        // A load in progress is checked before the cached value, so a Loading state that still
        // carries the old value is not returned as is.
        if (state.value is DataResult.Loading) {
            return state.waitFor()
        }

        // A stale value is still returned at once; the background refresh is not awaited.
        if (cachedValue != null) {
            if (isStale()) {
                refreshInBackground()
            }

            return Result.success(cachedValue)
        }

        // With no cached value, the value is fetched and stored, so the state's readers see it.
        return refresh()
    }

    suspend fun refresh(): Result<T> {
        runCatching { checkNotCancelled() }.exceptionOrNull()?.let { return Result.failure(it) }

        val result = fetch()
        result.onSuccess { updateValue(it) }.onFailure { setError(it) }
        return result
    }

    fun isStale(): Boolean {
        // A value that was never set with updateValue always counts as stale.
        val lastUpdatedCopy = lastUpdated ?: return true

        // Ages are in whole seconds: with ttlSeconds at 600, an age of 600 is still fresh and 601
        // is stale.
        val ageSeconds = clock.now().instant.epochSecond - lastUpdatedCopy.instant.epochSecond

        return ageSeconds > ttlSeconds
    }

    private fun refreshInBackground() {
        scope.launch {
            refresh()
        }
    }

    fun invalidate() {
        // Any previous value is carried inside Loading, so readers can keep showing it.
        stateFlow.update { DataResult.Loading(it.getValueOrNull()) }
    }

    /** Drops the held value (a log-out), so the next read fetches the signed-in user's own. */
    fun forget() = stateFlow.update { DataResult.Inactive }

    fun shutdown() {
        Timber.i("${this::class.simpleName}: Shutting down")
        val reason = CancellationException("${this::class.simpleName} scope cancelled for shutdown")
        scope.cancel(reason)
    }

    fun updateValue(value: T) {
        stateFlow.update { DataResult.Success(value) }
        scope.launch { onValueUpdated(value) }
        this.lastUpdated = clock.now()
    }

    /**
     * Unlike updateValue, this leaves lastUpdated unchanged, so staleness is not reset.
     */
    fun emitValue(value: T) {
        stateFlow.update { DataResult.Success(value) }
        scope.launch { onValueUpdated(value) }
    }

    /**
     * Marks a load in progress (keeping the held value, as invalidate does), or ends one: the
     * held value comes back as a success, and a load with no value goes back to Inactive.
     */
    fun setLoadingState(loading: Boolean) {
        if (loading) {
            invalidate()
        } else {
            stateFlow.update { current ->
                if (current is DataResult.Loading) {
                    current.getValueOrNull()?.let { DataResult.Success(it) } ?: DataResult.Inactive
                } else {
                    current
                }
            }
        }
    }

    fun setError(e: Throwable) {
        // The last value is kept alongside the error.
        stateFlow.update { DataResult.Failure(e, it.getValueOrNull()) }
    }
}

/**
 * Waits for the load in progress to end: the first state that is no longer Loading gives the
 * result (its value, or its error; Inactive, after a shutdown, as a cancellation).
 */
private suspend fun <T : Any> StateFlow<DataResult<T>>.waitFor(): Result<T> =
    when (val done = first { it !is DataResult.Loading }) {
        is DataResult.Success -> Result.success(done.value)
        is DataResult.Failure -> Result.failure(done.error)
        else -> Result.failure(CancellationException("no load in progress"))
    }
