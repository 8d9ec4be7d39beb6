package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import st.babyli.babylist.model.DataResult

/**
 * Waits for the load in progress to end: the first state that is no longer Loading gives the
 * result (its value, or its error; Inactive as a cancellation), as CachedRepository does.
 */
suspend fun <T> Flow<DataResult<T>>.awaitResult(): Result<T> =
    when (val done = first { it !is DataResult.Loading }) {
        is DataResult.Success -> Result.success(done.value)
        is DataResult.Failure -> Result.failure(done.error)
        else -> Result.failure(CancellationException("no load in progress"))
    }
