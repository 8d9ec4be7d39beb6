package unnamed

/**
 * Provider for configuration flag value.
 */
class ConfigValueProvider : FlagSource {
    override fun getConfig(): Any? {
        // Reads FlagRegistry.flags first and discards it; only the supplier's value is returned.
        FlagRegistry.flags
        return ConfigSuppliers.current.get().readValue()
    }
}
