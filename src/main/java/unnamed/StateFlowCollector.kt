package unnamed

/**
 * Holds a flow of ID arrays and collects it.
 */
class StateFlowCollector(capIdAt: Int) {
    /**
     * The flow starts with a zero-filled array of capIdAt entries.
     */
    val _flow = mutableValueFlow(IntArray(capIdAt))

    suspend fun collectSafely(userChanged: ChangedIdsEmitter) {
        _flow.collect(userChanged)
    }
}
