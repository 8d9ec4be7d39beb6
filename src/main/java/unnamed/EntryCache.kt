/*
 * Holds a keyed store of string-keyed lists, an optional `ValueRegistry` observer and an
 * insertion-ordered entry map; a bucket reads its initial data from `store`.
 */
package unnamed

import java.util.LinkedHashMap

class EntryCache(
    val store: Map<Any, Map<String, List<Any>>> = LinkedHashMap(),
) {
    inner class CacheBucket(val key: String) {
        /**
         * If `key` is absent from `store`, `null` is passed to `BundleSource`.
         */
        val cache =
            BundleSource(
                store[key],
                StoreLookup(this@EntryCache, 2)
            )
    }

    var observer: ValueRegistry? = null
    val orderedEntries = LinkedHashMap<Any, Any>()

    companion object {
        val converter = FunctionPair(SizedEncoder(2), PassThroughDecoder())
    }
}
