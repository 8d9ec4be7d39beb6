/*
 * A predicate over reflection descriptors whose behaviour is chosen by kind; the companion holds
 * one shared instance for each of the two kinds.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

class DescriptorFilter2(
    val kind: Int,
) : Function1<Any?, Boolean?> {
    override fun invoke(p1: Any?): Boolean? = when (kind) {
        // Kind 0 only casts the argument to FunctionDescriptor, so any other type throws
        // ClassCastException, and it always answers null instead of true or false.
        0 -> {
            p1 as FunctionDescriptor
            null
        }
        else -> {
            // Every other kind returns true for any declaration except a constructor.
            val descriptor = p1 as DeclarationDescriptor
            descriptor !is ConstructorDescriptor
        }
    }
    companion object {
        val functionFilter =
            DescriptorFilter2(
                0
            )
        val nonConstructorFilter =
            DescriptorFilter2(
                1
            )
    }
}
