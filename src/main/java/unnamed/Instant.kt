package unnamed

/** The app's point in time. */
typealias Instant = SerializableInstant

/** The current moment. */
fun SerializableInstant.Companion.utcNow(): SerializableInstant = Clock2.SystemClock2.now()
