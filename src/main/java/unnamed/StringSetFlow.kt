/*
 * Flow wrapping a string-set source whose collection routes every set through
 * StringSetFilterCollector with the addon strings.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class StringSetFlow(
    source: StringSetSource,
    @JvmField val addonString: Array<String>,
) : Flow<Set<String>> {
    @JvmField
    val queue: Flow<Set<String>> = source

    override suspend fun collect(collector: ValueCollector<Set<String>>) {
        // A new filtering collector is created for each collect call.
        queue.collect(StringSetFilterCollector(collector, addonString))
    }
}
