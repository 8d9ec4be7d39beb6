/*
 * After notifying the delegate, atomically decrements the queue's counter, but only while its tag
 * bits match the expected value.
 */
package unnamed

import kotlin.jvm.internal.Ref

class CounterDecrementAction(
    val delegate: ImageLoadCallback,
    val queue: CallbackQueue,
    val expectedState: Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        delegate.onComplete()
        val atomicInteger = queue.counter
        val value = expectedState.element
        // The compare-and-set loop retries whenever another thread changed the counter between the
        // read and the write.
        do {
            val atomicInt = atomicInteger.get()
            // Decrement only while bits 27..30 still equal the expected value
            val result = if ((atomicInt ushr 27 and 0xf) == value) {
                // Only the low bits change, e.g. tag 5 with count 3 becomes tag 5 with count 2.
                atomicInt - 1
            } else {
                // On a tag mismatch the unchanged value is written back, so compareAndSet succeeds
                // and the loop exits with no decrement.
                atomicInt
            }
        } while (!atomicInteger.compareAndSet(atomicInt, result))
    }
}
