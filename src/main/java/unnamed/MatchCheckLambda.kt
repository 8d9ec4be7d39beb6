/*
 * Deferred step that applies one filter item when invoked; FilterCollectLambda queues one for each
 * matching item.
 */
package unnamed

class MatchCheckLambda(
    val item: FilterItem<Any?>
) : suspend () -> Unit {
    override suspend fun invoke() {
        item.apply()
    }
}
