package unnamed

/** The app's point in time. */
typealias Instant = SerializableInstant

/** The current moment. */
fun SerializableInstant.Companion.utcNow(): SerializableInstant = InstantClock.SystemClock2.now()
