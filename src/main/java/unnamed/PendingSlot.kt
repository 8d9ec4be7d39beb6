/*
 * A slot that is free while pending is null and becomes taken once allocate stores NONE.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

class PendingSlot : FlowSlot<MutableStateFlow<*>>() {
    val pending = AtomicReference<Any?>(null)
    override fun allocate(flow: MutableStateFlow<*>): Boolean {
        // Returns false if the slot is already taken and leaves it unchanged.
        if (pending.get() != null) return false
        pending.set(MutableStateFlowFactory.NONE)
        return true
    }

    override fun release(flow: MutableStateFlow<*>): Array<Continuation<Unit>> {
        // Frees the slot for the next allocate; no continuations are handed back, only the shared
        // empty array.
        pending.set(null)
        return ColorSpace2.emptyContinuations
    }
}
