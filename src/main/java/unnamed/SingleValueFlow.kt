package unnamed

/**
 * Every collect emits the stored value exactly once.
 */
internal class SingleValueFlow(
    value: FlowValue,
) : CollectableFlow<Any?> {
    @JvmField
    val value: Any? = value

    override suspend fun collect(collector: ne7<Any?>) {
        collector.emit(value)
    }
}
