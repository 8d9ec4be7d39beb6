/*
 * Calls block and stores its return value in the element of resultRef.
 */
package unnamed

import kotlin.jvm.internal.Ref

class StoreResultFunction(
    val resultRef: Ref.ObjectRef<Any?>,
    val block: () -> Any?
) : () -> Unit {
    override fun invoke() {
        resultRef.element = block()
    }
}
