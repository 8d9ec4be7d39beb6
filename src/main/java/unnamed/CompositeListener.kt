/*
 * Forwards each result event to every wrapped listener, in array order.
 */
package unnamed

class CompositeListener(
    val listeners: Array<ListenerDiff>,
) : ListenerDiff {
  override fun onResult(listenerModel: ListenerEvent) {
    listeners.forEach { listener -> listener.onResult(listenerModel) }
  }
}
