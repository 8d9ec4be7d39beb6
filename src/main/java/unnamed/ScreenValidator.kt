package unnamed

/**
 * The argument checks a Circuit factory makes on what it receives before it looks at the screen:
 * every argument must be present.
 */
object ScreenValidator {
    fun validate(vararg arguments: Any?) {
        arguments.forEachIndexed { index, argument ->
            requireNotNull(argument) { "argument $index of a factory call is null" }
        }
    }
}
