package unnamed

/**
 * Coroutine body that passes [items] to [runAllCollectingErrors].
 */
class ListCollectLambda(private val items: List<ListEntry<Any?>>) :
    suspend (EntryCollector) -> Unit {
    override suspend fun invoke(collector: EntryCollector) {
        // The collector argument is passed through unchanged alongside the captured items.
        runAllCollectingErrors(items, collector)
    }
}
