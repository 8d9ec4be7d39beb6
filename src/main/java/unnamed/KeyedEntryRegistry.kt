/*
 * Keeps one entry per item key, in insertion order, and creates entries lazily.
 */
package unnamed

class KeyedEntryRegistry {
    private val entries = LinkedHashMap<ItemSpec, RegistryEntry>()

    fun removeEntry(entryKey: ItemSpec) = entries.remove(entryKey)

    fun removeByKeyName(name: String): List<RegistryEntry> {
        // filterKeys builds a separate map first, so removing from entries while iterating it is
        // allowed; the removed entries are returned.
        val keysToRemove = entries.filterKeys { key -> key.name == name }
        keysToRemove.keys.forEach { key -> entries.remove(key) }
        return keysToRemove.values.toList()
    }

    fun getOrCreate(key: ItemSpec) : RegistryEntry {
        // Repeated calls with an equal key return the same entry instead of creating a new one.
        return entries.getOrPut(key) { RegistryEntry(key) }
    }

}
