/*
 * Models a paged load as one of five states, some carrying a current or cached value and a
 * more-pages flag. Extension properties read the error, flag or value from whichever state holds
 * it, and map transforms the payload while keeping the same state.
 */
package st.babyli.babylist.model

sealed interface PagingDataResult<out T> {
    data class FullLoading<T>(val cached: T? = null): PagingDataResult<T>
    data class LoadingMore<T>(
        val value: T,
        val hasMorePages: Boolean = true,
    ) : PagingDataResult<T>

    data class Success<T>(
        val value: T,
        val hasMorePages: Boolean = false
    ) : PagingDataResult<T>

    data class Failure<T>(val error: Throwable, val cached: T? = null) : PagingDataResult<T>

    data object Inactive : PagingDataResult<Nothing>
}

val <T> PagingDataResult<T>.exceptionOrNull: Throwable?
    get() {
        return (this as? PagingDataResult.Failure)?.error
    }

val <T> PagingDataResult<T>.hasMorePages: Boolean
    get() {
        // Only Success and LoadingMore carry the flag, so every other state, FullLoading included,
        // reads as false.
        return (this as? PagingDataResult.Success)?.hasMorePages ?: (this as? PagingDataResult.LoadingMore)?.hasMorePages ?: false
    }

val <T> PagingDataResult<T>.valueOrNull: T?
    get() {
        // FullLoading's cached value is not consulted, so that state yields null even when cached
        // is set.
        return (this as? PagingDataResult.Success)?.value ?: (this as? PagingDataResult.LoadingMore)?.value ?: (this as? PagingDataResult.Failure)?.cached
    }

fun <T, R> PagingDataResult<T>.map(action: (T) -> R): PagingDataResult<R> {
    // action runs only where a value exists; a null cached value stays null, and hasMorePages is
    // copied unchanged.
    return when (this) {
        is PagingDataResult.Failure -> PagingDataResult.Failure(this.error, this.cached?.let(action))
        is PagingDataResult.FullLoading -> PagingDataResult.FullLoading(this.cached?.let(action))
        is PagingDataResult.LoadingMore -> PagingDataResult.LoadingMore(action(this.value), this.hasMorePages)
        is PagingDataResult.Success -> PagingDataResult.Success(action(this.value), this.hasMorePages)
        PagingDataResult.Inactive -> PagingDataResult.Inactive
    }
}
