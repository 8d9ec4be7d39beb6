package unnamed

class LoadingStateCollector(
    private val owner: DismissState,
) {
    // Reports every event read in the initial pass until cancelled.
    suspend fun CoroutineScopeType.collect() {
        while (true) {
            val event = read(SourceRef.Initial)
            // A non-empty event sets collecting to true; an empty event clears it.
            owner.setCollecting(!EventChecks.isEmpty(event))
        }
    }
}
