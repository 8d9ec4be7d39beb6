/*
 * Subtracts each reported amount from a shared float reference and hands the new remaining total
 * to the listener.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DecrementingCallback(
    val total: Ref.FloatRef,
    val listener: (Float) -> Unit
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        total.element -= value
        listener(total.element)
    }
}
