package unnamed

/** The event sink of a state that no presenter runs: its events go nowhere. */
class DefaultEventSink<E> : (E) -> Unit {
    override fun invoke(event: E) = Unit
}
