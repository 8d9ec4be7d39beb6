package unnamed

/** Always answers false, whatever the attempt and the failure. */
class RetryPredicate : suspend (Int, Throwable) -> Boolean {

  /**
   * Neither parameter is read.
   */
  override suspend fun invoke(attempt: Int, cause: Throwable): Boolean = false
}
