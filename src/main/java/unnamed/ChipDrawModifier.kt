/*
 * Picks a tint for the chip and draws the chip's content with it, through a temporary graphics
 * layer when the chip is translucent. The chip's own tint wins, then its style's tint, then its
 * inherited style's tint, each only if tinted. Failing all three, the first fallback tint is used:
 * as is when it has a brush, otherwise with its alpha raised by the blur radius. With no tint at
 * all, nothing is drawn.
 */
package unnamed

class ChipDrawModifier(private val chip: ChipNode) : DrawDelegate {
    override fun prepare() {}

    override fun draw(event: NavigationEvent) = with(event) {
        val res = (chip.tint.takeIf(HazeTintSpec::isTinted)
            ?: chip.style.tint.takeIf(HazeTintSpec::isTinted)
            ?: chip.inheritedStyle.tint).takeIf(HazeTintSpec::isTinted)
            ?: TintSupport.fallbackTints(chip).firstOrNull()?.run {
                var blurRadius = TintSupport.blurRadius(chip)
                // A NaN blur radius counts as 0, which leaves the fallback color's alpha
                // unchanged.
                if (blurRadius.isNaN()) blurRadius = 0f
                if (brush != null) {
                    this
                } else {
                    if (blurRadius.isNaN()) blurRadius = 20f
                    // Alpha is scaled by blurRadius / 72 + 1 and capped at 1. For example, radius
                    // 36 gives a factor of 1.5, so alpha 0.4 becomes 0.6 and alpha 0.8 becomes 1.
                    HazeTintSpec(
                        color = color.copy(
                            alpha = (color.alpha * (blurRadius / 72f + 1f)).coerceAtMost(1f)
                        ),
                        blendMode = blendMode,
                        brush = brush
                    )
                }
            } ?: return@with

        val alpha = chip.alpha
        if (alpha < 1f) {
            // The layer is borrowed from the host and released in finally, so it goes back even if
            // drawing throws.
            val graphicsHost = CompositionLocals.currentValueOf(chip, Locals.graphicsHost) as GraphicsHost
            val graphicsLayer = graphicsHost.graphicsLayer
            try {
                graphicsLayer.alpha = alpha
                drawLayer(graphicsLayer, LayerDrawAction(res, this@ChipDrawModifier))
                renderLayer(graphicsLayer)
            } finally {
                graphicsHost.releaseGraphicsLayer(graphicsLayer)
            }
        } else drawContent(
            res,
            chip,
            offset = 0L,
            margin = size,
        )
    }
}
