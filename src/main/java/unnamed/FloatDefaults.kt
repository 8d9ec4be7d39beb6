/*
 * Holds one shared CachePolicy for Float values, built from EasingSpecs.defaultSpec.
 */
package unnamed

object FloatDefaults {
    val defaultFloats: CachePolicy<Float> = CachePolicy(
        15,
        unnamed.EasingSpecs.defaultSpec,
        2
    )}
