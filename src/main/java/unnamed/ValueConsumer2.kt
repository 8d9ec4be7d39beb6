package unnamed

/**
 * Receives a single value.
 */
interface ValueConsumer2<T> {
    /**
     * Receives one value per call; nullability follows the type argument T.
     */
    fun accept(value: T)
}
