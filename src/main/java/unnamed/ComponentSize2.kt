/*
 * Sealed set of two fixed component sizes, 16 and 20, each paired with the style FontWeights gives
 * for the standard color token.
 */
package unnamed

sealed interface ComponentSize2 {
    val size: Float
    val shape: TextStyle2

    data object ExtraSmall : ComponentSize2 {
        override val size: Float = 16f
        override val shape: TextStyle2 = FontWeights.styleFor(ColorTokens2.Standard)
    }
    data object Small : ComponentSize2 {
        override val size: Float = 20f
        override val shape: TextStyle2 = FontWeights.styleFor(ColorTokens2.Standard)
    }
}
