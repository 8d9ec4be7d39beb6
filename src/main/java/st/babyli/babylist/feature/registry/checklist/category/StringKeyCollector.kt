/*
 * Wraps a collector of key lists, forwarding each emitted item list as its string keys.
 */
package st.babyli.babylist.feature.registry.checklist.category

import unnamed.ItemInfo
import unnamed.ValueCollector

class StringKeyCollector<T: Any>(
    private val collector: ValueCollector<List<String>>
) : ValueCollector<T> {
    override suspend fun emit(value: T) {
        val keys = (value as List<ItemInfo>).mapNotNull {
            // Null or non-String keys are skipped.
            it.key as? String
        }
        collector.emit(keys)
    }
}
