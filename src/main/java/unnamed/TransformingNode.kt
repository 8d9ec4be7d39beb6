package unnamed

/**
 * Reports the insets it receives to [consumedInsetsConsumer] and passes them on unchanged.
 */
class TransformingNode : ConsumedInsetsProvider() {
    override fun consume(insets: ConsumedInsets): ConsumedInsets {
        consumedInsetsConsumer(insets)
        return insets
    }

    /**
     * Must be assigned before consume runs, or access throws UninitializedPropertyAccessException.
     */
    lateinit var consumedInsetsConsumer: (ConsumedInsets) -> Unit
}
