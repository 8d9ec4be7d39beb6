/*
 * Every function here throws unconditionally with the given message. throwArgument and throwState
 * declare Nothing, so the compiler treats any code after a call to them as unreachable, while the
 * other four return Unit.
 */
package unnamed

public fun checkArgument(message: String) {
    throw IllegalArgumentException(message)
}

public fun throwArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

public fun checkState(message: String) {
    throw IllegalStateException(message)
}

public fun throwState(message: String): Nothing {
    throw IllegalStateException(message)
}

public fun checkIndex(message: String) {
    throw IndexOutOfBoundsException(message)
}

public fun throwUnsupported(message: String) {
    throw UnsupportedOperationException(message)
}
