/*
 * Runs the wrapped decrement action at most once: only the first cancel call wins the 0-to-1
 * compare-and-set.
 */
package unnamed

class CancellableAction(
  private val action: CounterDecrementAction
): Subscription {

  private val cancelled = AtomicCounter(0)

  override fun cancel() {
    if(cancelled.compareAndSet(0,1)){ action.invoke() }
  }

}
