/*
 * Adapts a property reference to k73 by reading it as a z63 and returning its a value; equality
 * and hash follow the reference, so two adapters over the same property compare equal.
 */
package unnamed

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.PropertyReference0Impl

class LongSupplierAdapter(val propertyReference: PropertyReference0Impl) : k73, FunctionAdapter {

    override fun a(): Long {
        return (propertyReference.get() as z63).a
    }

    override fun equals(other: Any?): Boolean {
        if (other is k73 && other is FunctionAdapter) {
            return propertyReference == other.functionDelegate
        }
        return false
    }

    override val functionDelegate: Function<*>
        get() = propertyReference

    override fun hashCode(): Int {
        return propertyReference.hashCode()
    }
}
