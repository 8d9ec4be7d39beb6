/*
 * Flow of key lists over a source of item lists; each collect wraps the collector in
 * StringKeyCollector and collects the source.
 */
package st.babyli.babylist.feature.registry.checklist.category

import kotlinx.coroutines.flow.Flow
import unnamed.ItemInfo
import unnamed.StateSource
import unnamed.ValueCollector

class StringKeyFlow(
    private val source: StateSource<List<ItemInfo>>
) : Flow<List<String>> {
    override suspend fun collect(collector: ValueCollector<List<String>>) {
        source.collect(StringKeyCollector(collector))
    }
}
