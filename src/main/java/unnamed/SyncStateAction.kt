/*
 * Copies the holder state's current value into previous, calling state() twice.
 */
package unnamed

object SyncStateAction : (SyncHolder) -> Unit {
  override fun invoke(p1: SyncHolder) {
    p1.state().previous = p1.state().current
  }
}
