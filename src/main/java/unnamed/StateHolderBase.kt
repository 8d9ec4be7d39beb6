/*
 * Holds a lazily created default and decides, for each provided value, whether the current holder
 * can be reused. When it cannot, a dynamic holder is made for lazy values and a constant holder
 * otherwise.
 */
package unnamed

import androidx.compose.runtime.MutableState

public abstract class StateHolderBase<T>(
    defaultFactory: () -> T
) {
    public val stateFlow = LazyValueProvider(defaultFactory)

    public open fun getState(): ValueHolder<*> {
        return stateFlow
    }

    public abstract fun createState(value: T): ProvidedValue<T>

    public fun resolveState(provided: ProvidedValue<T>, current: ValueHolder<T>?): ValueHolder<T> {
        val result = when {
            current is DynamicValueHolder -> {
                // A dynamic holder is kept and updated in place only for lazy values; otherwise it
                // is replaced.
                if (!provided.lazy) null else current.apply { state.value = provided.resolveValue() }
            }
            current is ConstantValueHolder -> {
                if ((provided.optional || provided.value != null) && !provided.lazy) {
                    // A constant holder is kept only when the non-lazy resolved value equals its
                    // stored one.
                    if (provided.resolveValue() == current.value) current else null
                } else {
                    null
                }
            }
            current is ComputedValueHolder -> {
                if (current.compute == null) current else null
            }
            else -> null
        }

        if (result == null) {
            if (provided.lazy) {
                val value = provided.value
                val equalityPolicy = provided.type
                return DynamicValueHolder(MutableState(value, equalityPolicy ?: StructuralEqualityPolicy.DEFAULT))
            } else {
                return ConstantValueHolder(provided.resolveValue())
            }
        }
        return result
    }
}
