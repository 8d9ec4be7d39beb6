package unnamed

/**
 * Maps a [Double] value to another.
 */
interface DoubleMapper {
    /**
     * Takes and returns a non-null Double; other behaviour is left to implementations.
     */
    fun map(value: Double): Double
}
