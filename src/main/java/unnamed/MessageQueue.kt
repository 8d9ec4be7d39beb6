/*
 * Thin wrapper over one MessageBuffer; clear, isEmpty and enqueue each delegate straight to it.
 */
package unnamed

class MessageQueue : BaseEncoder(6) {

    val buffer = MessageBuffer()

    fun clear() {
        buffer.clear()
    }

    /**
     * Whether the underlying buffer is empty
     */
    fun isEmpty(): Boolean {
        return buffer.isEmpty()
    }

    fun enqueue(entry: QueueEntry<*>, kind: QueueEntryKind, context: QueueEntryContext, listener: QueueListener) {
        buffer.add(entry, kind, context, listener)
    }
}
