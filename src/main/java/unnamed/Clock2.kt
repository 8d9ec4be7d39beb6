package unnamed

/**
 * Callers depend on this interface, so another clock can stand in for SystemClock2.
 */
interface Clock2 {
    fun now(): SerializableInstant

    object SystemClock2 : Clock2 {
        override fun now(): SerializableInstant = SerializableInstant(java.time.Clock.systemUTC().instant())
    }
}
