/*
 * Builds ProvidedEntry states for provided values, pairing each with a structural equality policy
 * and a flag marking null values.
 */
package unnamed

class ProvidedValueFactory<T>(provided: () -> T) : StateHolderBase<T>(provided) {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val equalityPolicy: EqualityChecker<T> = EqualityPolicies.structural as EqualityChecker<T>

    override fun createState(value: T): ProvidedEntry<T> {
        return ProvidedEntry(
            this,
            value,
            value == null,
            equalityPolicy,
            true,
        )
    }
}
