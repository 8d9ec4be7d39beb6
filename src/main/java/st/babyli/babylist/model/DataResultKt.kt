@file:JvmName("DataResultKt")

package st.babyli.babylist.model

/**
 * Transforms the contained data using the given transform function.
 *
 * Cached values are automatically transformed when available. Non-value
 * states such as [DataResult.Inactive] remain unchanged.
 *
 * @param action transformation function applied to the data
 *
 * @return a transformed [DataResult]
 */
fun <T, R> DataResult<T>.map(action: (T) -> R): DataResult<R> =
  when (this) {

    // Inactive data source
    is DataResult.Inactive -> DataResult.Inactive

    // Failed operation with preserved cached data
    is DataResult.Failure -> DataResult.Failure(error, cached?.let(action))

    // Loading operation with optional cached data
    is DataResult.Loading -> DataResult.Loading(cached?.let(action))

    // Successful operation
    is DataResult.Success -> DataResult.Success(action(value))
  }

/**
 * Returns the error if this [DataResult] represents a failure state.
 *
 * @return the [Throwable] if failed, otherwise `null`
 */
fun <T> DataResult<T>.getExceptionOrNull(): Throwable? =
  (this as? DataResult.Failure)?.error

/**
 * Returns the underlying value if available.
 *
 * This returns:
 *  * successful result value
 *  * cached value during loading
 *  * cached value after failure
 *
 * @return the available value or `null`
 */
fun <T> DataResult<T>.getValueOrNull(): T? =
  (this as? DataResult.Success)?.value
    ?: (this as? DataResult.Loading)?.cached
    ?: (this as? DataResult.Failure)?.cached

/**
 * Converts a [Result] to a [DataResult].
 *
 * @return a [DataResult] representing success or failure
 */
fun <T> Result<T>.toDataResult(): DataResult<T> =
  exceptionOrNull()?.let { exception ->
    DataResult.Failure(exception)
  } ?: DataResult.Success(getOrThrow())
