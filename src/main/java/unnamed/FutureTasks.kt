package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

object FutureTasks {
  /**
   * Runs [block] on [scheduler] and returns a future for its result, labelled with [tag].
   */
  fun executeWithFuture(scheduler: Scheduler, tag: String, block: Function0<*>): FutureAdapter.SafeFuture<Any?> {
    val completer = FutureAdapter.Completer<Any?>()
    val future = FutureAdapter.SafeFuture<Any?>(completer)
    completer.future = future
    // Placeholder tag until scheduling succeeds, then replaced by the caller's tag.
    completer.tag = PendingTag::class.java
    try {
      val cancelled = AtomicBoolean(false)
      // Cancelling the future sets the flag, which BlockRunner receives alongside block.
      completer.addCancellationListener(FlagRunnable(cancelled, 0), DirectExecutor.INSTANCE)
      scheduler.execute(BlockRunner(cancelled, completer, block))
      completer.tag = tag
    } catch (e: Exception) {
      future.setException(e)
    }
    return future
  }

  /**
   * Starts [block] in [context] with [CoroutineStart.DEFAULT] and returns a future for its result.
   */
  fun asyncWithContext(context: CoroutineContext, block: Function2<*, *, *>): FutureAdapter.SafeFuture<Any?> {
    val start = CoroutineStart.DEFAULT
    return FutureAdapter.getFuture(CoroutineResolver(context, start, block))
  }
}
