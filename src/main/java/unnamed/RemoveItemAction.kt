/*
 * On dispose, forgets an item key that is absent from the current content, invalidating its flag
 * if one exists, or else dropping its cache entry.
 */
package unnamed

class RemoveItemAction(private val cacheHolder: KeyedProvider, private val itemKey: CacheKeyHolder.CacheKey) :
    DisposableAction {

    override fun dispose() {
        val data = cacheHolder.contentState.value
        val isIncluded = data.keyHolder.contains(itemKey)
        if (!isIncluded) {
            val cache = cacheHolder.type
            val key = registryKey(itemKey)
            val flag = cache.flags[key]
            if (flag != null) {
                flag.valid = false
            } else {
                cache.entries.removeEntry(key)
            }
            // Runs after either branch, so the holder's key set also drops the item.
            cacheHolder.key.remove(registryKey(itemKey))
        }
    }
}
