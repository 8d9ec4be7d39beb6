package unnamed

/**
 * The event sink of a state that has no presenter behind it yet: every event is dropped.
 */
class EmptyEventSink<in Event> : (Event) -> Unit {
    override fun invoke(event: Event) {}
}
