/*
 * Builds a fresh argument array for one reflective call of the wrapped callable. The array has a
 * slot per parameter, one more when the callable suspends, enough 32-bit mask words for a
 * per-parameter bit count, and one trailing slot. Some parameter slots are pre-filled from their
 * declared types, mask words start at 0, and every other slot stays null for the caller to fill.
 */
package unnamed

import kotlin.jvm.internal.KTypeBase
import kotlin.reflect.KParameter
import kotlin.reflect.TypesJVMKt
import kotlin.reflect.jvm.internal.DescriptorKCallable
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.UtilKt
import kotlin.reflect.jvm.internal.types.DescriptorKType

class CallArgsFactory(val callable: DescriptorKCallable<*>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> {
        val parameters = callable.parameters
        val parameterSize = parameters.size + (if (callable.isSuspend) 1 else 0)
        val additionalMask = if (callable.g.value as Boolean) {
            parameters.sumOf { if (it.g() == KParameter.Kind.VALUE) callable.J(it) else 0 }
        } else {
            parameters.count { it.g() == KParameter.Kind.VALUE }
        }
        // Rounds the bit count up to whole 32-bit words: 0 bits gives 0 words, 32 gives 1 and 33
        // gives 2.
        val maskWords = (additionalMask + 31) / 32
        val args = arrayOfNulls<Any?>(parameterSize + maskWords + 1)
        for (parameter in parameters) {
            if (parameter.H()) {
                val impl = (parameter.type as DescriptorKType).a() as? KClassImpl<*>
                if (impl == null || impl.Z()?.m == null) {
                    val type = parameter.type as KTypeBase
                    val javaType = type.m() ?: TypesJVMKt.b(type, false)
                    args[parameter.index] = UtilKt.d(javaType)
                    // Skips the second check so the slot keeps the value derived from the Java
                    // type.
                    continue
                }
            }
            if (parameter.h()) {
                args[parameter.index] = DescriptorKCallable.E(parameter.type)
            }
        }
        for (i in 0 until maskWords) {
            args[parameterSize + i] = 0
        }
        return args
    }
}
