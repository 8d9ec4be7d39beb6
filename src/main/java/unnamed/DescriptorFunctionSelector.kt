/*
 * A function object whose result depends on kind. Kind 0 always returns null. Any other kind casts
 * its argument to CallableDescriptor and returns the descriptor's type parameters as a sequence,
 * throwing ClassCastException for any other argument.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor

internal class DescriptorFunctionSelector(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> null
            else -> {
                val candidates = (p1 as CallableDescriptor).typeParameters
                candidates.asSequence()
            }
        }
    }

    companion object {
        val FUNCTION_DESCRIPTOR_MAPPER = DescriptorFunctionSelector(0)
        val TYPE_PARAMETER_MAPPER = DescriptorFunctionSelector(1)
    }
}
