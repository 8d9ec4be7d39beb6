/*
 * Groups the blur radius, noise, scale, content size and offset, tints and their alpha, mask,
 * progression and tile mode into one value.
 */
package unnamed

data class RenderEffectParams(
    val blurRadius: jy5,
    val noiseFactor: Float,
    val scale: Float,
    val contentSize: PackedSize,
    val contentOffset: PackedOffset2,
    val tints: List<HazeTintSpec>,
    val tintAlphaModulate: Float,
    val mask: lw1?,
    val progressive: BlurProgression?,
    val blurTileMode: trg,
)
