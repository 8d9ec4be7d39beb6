/*
 * A one-argument function that returns its argument unchanged; IDENTITY is a shared static
 * instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class IdentityLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return p1
    }

    companion object {
        @JvmField
        val IDENTITY = IdentityLambda(1)
    }
}
