/*
 * Filters each emitted set to the addon strings matched by kotlin.text.c.k against some entry,
 * emitting downstream only nonempty results.
 */
package unnamed

class StringSetFilterCollector(
    @JvmField val internalQueueCollector: ValueCollector<Set<String>>,
    @JvmField val addonString: Array<String>,
) : ValueCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        // Result order follows addonString, and a candidate matching several entries is added
        // once.
        buildSet {
            for (candidate in addonString) {
                for (entry in value) {
                    if (kotlin.text.c.k(candidate, entry, true)) {
                        add(candidate)
                    }
                }
            }
        }.takeIf { it.isNotEmpty() }?.let { internalQueueCollector.emit(it) }
    }
}
