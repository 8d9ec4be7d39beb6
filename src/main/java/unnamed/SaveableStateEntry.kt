/*
 * Links one remembered value to two registries under the same key: savedValueProvider holds the
 * entry itself, and registry holds the value's saved form. onRemembered registers and then saves,
 * and forwards onRemembered to a ProviderState value unless that value was restored. onForgotten
 * and onAbandoned both unregister. register and save each fail if their entry is already set, so
 * each can run only once. invoke hands back the value and its args as a ValueHolder.
 */
package unnamed

internal class SaveableStateEntry<T>(
    private var savedValueProvider: SavedValueProvider?,
    private var registry: ValueRegistry?,
    private var key: String,
    private var value: T?,
    private var args: Array<out Any?>?,
    private var restored: Boolean,
) : ObjectSupplier,
    ProviderState,
    ValueValidator {
    /**
     * Reads the value field at call time, so the registry gets whatever value holds when it asks.
     */
    private val valueProvider: () -> Any? = { value }
    private var registrationEntry: SavedValueProvider.Entry? = null
    private var saverEntry: ValueRegistry.Registration? = null

    override fun test(value: Any?): Boolean {
        // With no registry, every value passes.
        return registry?.contains(value) ?: true
    }

    override fun onRemembered() {
        register()
        save()
        if (!restored) {
            (value as? ProviderState)?.onRemembered()
        }
    }

    override fun onForgotten() {
        unregisterAll()
    }

    override fun onAbandoned() {
        unregisterAll()
    }

    fun register() {
        val provider = savedValueProvider
        val entry = registrationEntry
        // Without a provider nothing is registered, and registrationEntry stays null.
        if (entry == null) {
            if (provider != null) {
                registrationEntry = provider.register(key, this)
            }
            return
        }
        EntryErrors.fail("entry(", entry, ") is not null")
    }

    fun save() {
        val registry = registry
        val entry = saverEntry
        if (entry == null) {
            if (registry != null) {
                val provider = valueProvider
                val savedValue = provider()
                // Null values are registered without a check. A value the registry cannot hold
                // stops the save before registration, with a message that depends on what kind of
                // value it is.
                if (savedValue != null && !registry.contains(savedValue)) {
                    val message = if (savedValue is SnapshotStateValue) {
                        // A state value with any other mutation policy gets the custom-policy
                        // message instead of the unsupported-type message.
                        if (savedValue.policy() !== NeverEqualPolicy &&
                            savedValue.policy() !== StructuralEqualityPolicy &&
                            savedValue.policy() !== ReferentialEqualityPolicy
                        ) {
                            "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver"
                        } else {
                            "MutableState containing " + savedValue.value +
                                " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it as a stateSaver parameter to rememberRetainedSaveable()."
                        }
                    } else {
                        savedValue.toString() +
                            " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberRetainedSaveable()."
                    }
                    ArgumentPreconditions.fail(message)
                    return
                }
                saverEntry = registry.register(key, provider)
            }
            return
        }
        EntryErrors.fail("entry(", entry, ") is not null")
    }

    fun unregisterAll() {
        saverEntry?.unregister()
        // When there is no registration entry, or unregistering it returns true, the value itself
        // is torn down: onAbandoned is called for a ProviderState, and clear for a
        // SavedValueProvider.
        if (registrationEntry?.unregister() ?: true) {
            val value = value
            if (value is ProviderState) {
                value.onAbandoned()
            } else if (value is SavedValueProvider) {
                value.clear()
            }
        }
    }

    /**
     * A null value raises an illegal-state error instead of producing a holder.
     */
    override fun invoke(): Any? {
        value?.let {
            return ValueHolder(it, args)
        }
        StatePreconditions.throwIllegal("Value should be initialized")
        return null
    }

    class ValueHolder<T>(override val value: T, val args: Array<out Any?>?) : ValueSupplier<T>
}
