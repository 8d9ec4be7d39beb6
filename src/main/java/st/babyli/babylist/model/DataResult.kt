package st.babyli.babylist.model

/**
 * A generic wrapper for the state of a data request.
 *
 * It represents the lifecycle of a data request:
 *  * [Inactive] — No data has been requested.
 *  * [Success] — The operation completed successfully.
 *  * [Failure] — The operation failed and may optionally retain cached data.
 *  * [Loading] — The operation is in progress and may optionally contain previously cached data.
 *
 *
 * Cached data from previous operations can be carried through:
 *  * [loading state][Loading] — Existing data may still be displayed while loading.
 *  * [error state][Failure] — Previously cached or stale data may be preserved.
 */
sealed interface DataResult<out T> {

  /**
   * Initial state where the data source is in idle state.
   *
   * This can be used to indicate that data has not been requested.
   */
  data object Inactive : DataResult<Nothing>

  /**
   * Represents a successful data operation.
   *
   * @param T the type of the successfully loaded data
   * @property value the successful result value
   */
  @JvmInline
  value class Success<out T>(val value: T) : DataResult<T>

  /**
   * Represents a failed data operation.
   *
   * @param T the type of cached data that may still be available
   * @property error the error that occurred during the operation
   * @property cached optionally displays previously cached data.
   */
  data class Failure<T>(
    val error: Throwable,
    val cached: T? = null,
  ) : DataResult<T>

  /**
   * Represents an ongoing data operation.
   *
   * This state may optionally contain previously cached data while
   * the operation is in progress.
   *
   * @param T the type of cached data available during loading
   * @property cached optionally displays previously cached data.
   */
  @JvmInline
  value class Loading<out T>(val cached: T?) : DataResult<T>

  /**
   * Denotes whether the result is in a loading state.
   *
   * This is when [DataResult] is in either [Loading] or [Inactive] state.
   */
  fun isLoading() = this is Loading<*> || this is Inactive

  /**
   * Denotes whether the result is in a success state.
   *
   * This is when [DataResult] is in [Success] state.
   */
  fun isSuccess() = this is Success<*>
}
