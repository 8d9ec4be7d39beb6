/*
 * Singleton function that always returns null; Nothing? fits any nullable type.
 */
package unnamed

object NullProvider : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
