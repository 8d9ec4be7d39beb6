/*
 * Sealed size preset giving spacing, icon, label and container dimensions; Small fixes them at 6,
 * 20, 11.5 and 32.
 */
package unnamed

sealed interface ComponentSize {

    val spacing: Float
    val iconSize: Float
    val labelSize: Float
    val containerSize: Float

    data object Small : ComponentSize {

        override val spacing: Float = 6f
        override val iconSize: Float = 20f
        override val labelSize: Float = 11.5f
        override val containerSize: Float = 32f
    }
}
