/*
 * Caches one composable lambda per key, so repeated requests with the same hash and arguments get
 * the same lambda instance. composableFor replaces the entry when the hash or arguments differ,
 * and the entry builds its lambda, which draws CachedItemContent, only when it is first asked for.
 * getSavedValue reads arguments from the map and otherwise falls back to the slot table's content
 * type.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposableLambdaCache(
    private val scope: SlotRenderer,
    private val slotTableProvider: SlotTableProvider,
) {
    private val cache: KeyMap<Any, CacheEntry> = TableSizing.newKeyMap()

    fun composableFor(
        hash: Int,
        key: Any,
        arguments: Any?,
    ): @Composable () -> Unit {
        // Reuse the cached lambda while the index and arguments are unchanged.
        val entry1 = cache[key]
        if (entry1 != null && entry1.hash == hash && entry1.arguments == arguments) {
            return entry1.composable ?: entry1.composable(this)
        }

        // A key whose hash or arguments changed gets a fresh entry, so its lambda is rebuilt.
        val entry2 = CacheEntry(hash, key, arguments)
        cache[key] = entry2

        return entry2.composable ?: entry2.composable(this)
    }

    fun getSavedValue(key: Any?): Any? {
        if (key == null) return null
        val cacheEntry = cache[key]
        if (cacheEntry != null) return cacheEntry.arguments
        // Uncached keys are looked up in the provider's table, and an index of -1 yields null.
        val slotTable = slotTableProvider.invoke() as SlotAdapter
        val index = slotTable.indexOf(key = key)
        return if (index != -1) {
            slotTable.getContentType(index)
        } else null
    }

    inner class CacheEntry(
        var hash: Int,
        val key: Any,
        val arguments: Any?,
    ) {
        var composable: (@Composable () -> Unit)? = null

        fun composable(
            composableLambdaCache: ComposableLambdaCache,
        ): @Composable () -> Unit {
            val content: @Composable () -> Unit = {
                CachedItemContent(composableLambdaCache, this@CacheEntry)
            }
            return content.also { composable = it }
        }
    }
}
