/*
 * One-method callback through which a ReceivedValue is handed over.
 */
package unnamed

interface ValueReceiver {
    fun receive(value: ReceivedValue)
}
