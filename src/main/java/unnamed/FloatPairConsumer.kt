package unnamed

/**
 * Receives a pair of float values, x first, then y.
 */
interface FloatPairConsumer {
    fun accept(x: Float, y: Float)

    companion object {
        /** Apply this consumer to a point where y-axis is 0 */
        fun acceptX(consumer: FloatPairConsumer, x: Float) {
            consumer.accept(x, 0.toFloat())
        }
    }
}
