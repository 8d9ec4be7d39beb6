package unnamed

/**
 * A fun interface, so a lambda that takes the message can be used in its place.
 */
fun interface LogSink2 {
    fun write(message: String)
}
