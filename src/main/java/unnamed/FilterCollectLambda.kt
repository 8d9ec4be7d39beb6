package unnamed

class FilterCollectLambda(
    val items: List<FilterItem<Any?>>,
    val pendingChecks: ArrayList<Any?>
) : suspend (Any?) -> Any? {
    // Each matching item replaces the running value and queues its follow-up step.
    override suspend fun invoke(input: Any?): Any? {
        var result = input
        // The last matching item's collect result wins; with no match, input is returned
        // unchanged.
        items.forEach { item ->
            if (item.matches()) {
                // Queued before collect runs, so the check stays queued even if collect throws.
                pendingChecks.add(MatchCheckLambda(item))
                result = item.collect()
            }
        }
        return result
    }
}
