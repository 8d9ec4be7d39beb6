package unnamed

/**
 * A flag lambda of the analytics library's flag registry (a library piece under an invented
 * name), which the decompiler had merged into CatalogCalloutMapper; it stays out of the build.
 */
internal class SnapshotFlagSource : FlagSource {

    override fun get(): Any? {
        val registeredFlags: List<*> = FlagRegistry.all
        return ConfigStore.instance.get().snapshot()
    }
}
