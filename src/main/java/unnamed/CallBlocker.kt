/*
 * tryBlock and unblock share the instance lock, so the disposed check and the increment happen as
 * one step; each successful tryBlock needs exactly one matching unblock.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// Counts nested blocks; a new block is refused once [disposed] is set.
internal class CallBlocker(val owner: CallGate.Owner) {

    val blockCount = AtomicInteger(0)
    val disposed = AtomicBoolean(false)

    fun tryBlock(): Boolean {
      synchronized(this) {
        if (!disposed.get()) {
          blockCount.incrementAndGet()
          return true
        }
      }
      return false
    }

    fun unblock() {
      synchronized(this) {
        blockCount.decrementAndGet()
        // The count has already dropped when this throws, so it stays negative afterwards.
        if (blockCount.get() < 0) throw IllegalStateException("Unbalanced call to unblock() detected.")
      }
    }
}
