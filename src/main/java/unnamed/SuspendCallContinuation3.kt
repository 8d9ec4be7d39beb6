package unnamed

/**
 * Resumes the suspending [GiftTrackerRepository.loadMore] call on [receiver].
 */
public class SuspendCallContinuation3(
  private val receiver: GiftTrackerRepository,
) {
  /**
   * Returns whatever loadMore returns and suspends the caller while it runs.
   */
  public suspend fun invokeSuspend(): Any? = receiver.loadMore()
}
