/*
 * A source of the current moment; the system object reads the UTC clock.
 */
package unnamed

interface InstantClock {
    fun now(): SerializableInstant

    object SystemClock2 : InstantClock {
        override fun now(): SerializableInstant = SerializableInstant(java.time.Clock.systemUTC().instant())
    }
}
