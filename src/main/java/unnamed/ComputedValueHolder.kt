/*
 * Wraps a function of a ValueScope and applies it on each evaluate; equals, hashCode and toString
 * all rest on compute alone, so two holders match only when their functions compare equal.
 */
package unnamed

/**
 * A [ValueProvider5] that computes its value from the given scope.
 */
class ComputedValueHolder<out TValue>(
    val compute: (
        ValueScope
    ) -> TValue
) : ValueProvider5<TValue> {
    override fun evaluate(scope: ValueScopeImpl) = compute(scope)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComputedValueHolder<*>) return false

        if (compute != other.compute) return false

        return true
    }

    override fun hashCode(): Int {
        return compute.hashCode()
    }

    override fun toString(): String {
        return "ComputedValueHolder(compute=$compute)"
    }
}
