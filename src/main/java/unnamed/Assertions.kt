package unnamed

/**
 * The failure raised by view-binding code when a layout lacks a view it binds: a
 * NullPointerException carrying the message, as the generated bindings throw.
 */
object Assertions {
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)
}
