/*
 * Resolves to the current flag value from the config store's supplier, converted to Int; the
 * companion keeps one shared instance.
 */
package unnamed

class FlagProvider : Resolver {
    override fun resolve(): Any {
        val flags: List<*> = FlagRegistry.flags
        return ConfigStore.supplier.get().flagValue().toInt()
    }

    companion object {
        @JvmField
        val content = KeyedLambda(-554464731, false, DefaultContent())

        @JvmField
        val instance = FlagProvider()
    }
}
