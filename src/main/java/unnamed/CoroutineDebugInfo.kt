/*
 * Supplies a flag value read from ConfigStore's supplier. It also has helpers that describe a
 * continuation as its text plus a hex identity hash.
 */
package unnamed

import kotlin.coroutines.Continuation

class CoroutineDebugInfo : FlagSource {
    override fun flags(): Any? {
        val registeredFlags = FlagRegistry.registeredFlags
        return ConfigStore.supplier.get().flagValue()
    }

    companion object {
        @JvmStatic
        fun identityHex(obj: Any?): String =
            Integer.toHexString(System.identityHashCode(obj))

        @JvmStatic
        fun describe(cont: Continuation<*>): String {
            if (cont is ScheduledContinuation) return cont.toString()
            // If the continuation's toString throws, the class name is used instead, so describe
            // does not pass that failure on.
            return try {
                "$cont@${identityHex(cont)}"
            } catch (_: Throwable) {
                "${cont.javaClass.name}@${identityHex(cont)}"
            }
        }
    }
}
