package unnamed

/** What a hand-written view binding does when a view it needs is missing from the layout. */
object ViewBindingErrors {
    fun throwMissingView(message: String): Nothing = throw NullPointerException(message)
}
