/*
 * Holds shared cubic easing curves and a ScaleAdapter kept as the default spec.
 */
package unnamed

object EasingSpecs {
    val standardEasing = CubicEasing(0.4f, 0.0f, 0.2f, 1.0f)

    init {
        CubicEasing(0.0f, 0.0f, 0.2f, 1.0f)
    }

    val emphasizedEasing = CubicEasing(0.4f, 0.0f, 1.0f, 1.0f)

    val defaultSpec = ScaleAdapter()
}
