package unnamed

internal object FlowDefaults {
    /**
     * Always 0, whatever the property read in init holds.
     */
    val DEFAULT_CONCURRENCY = 0

    init {
        // The property is read, but its value is not kept.
        SystemPropertyReader.longProperty(
            name = "kotlinx.coroutines.flow.defaultConcurrency",
            defaultValue = 16L,
            minValue = 1L,
            maxValue = Int.MAX_VALUE.toLong(),
        )
    }
}
