package unnamed

import android.os.Build

fun applyLayer(node: LayerHostNode, target: DrawTarget) {
    // Below API 31 (S) this is always false, so only the cached or chip drawers can be used.
    val isHardwareAccelerated =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    platformCanvas(target.owner.context.canvas).isHardwareAccelerated

    val supportLayerDrawing = supportsLayerDrawing(node)

    if (supportLayerDrawing && isHardwareAccelerated) {
        // reuse the current graphics layer drawer, or create one
        val maybeGraphicsLayerDrawer = node.renderer
        // An existing GraphicsLayerDrawer is kept rather than replaced.
        node.updateRenderer(
                if (maybeGraphicsLayerDrawer is GraphicsLayerDrawer) {
                    maybeGraphicsLayerDrawer
                } else {
                    GraphicsLayerDrawer(node)
                }
        )
        return
    }

    if (supportLayerDrawing) {
        val maybeCachedLayerDrawer = node.renderer

        val existingCachedLayer =
                if (maybeCachedLayerDrawer is CachedLayerDrawer) {
                    // A node already holding a CachedLayerDrawer keeps it even after enabled is
                    // turned off.
                    maybeCachedLayerDrawer
                } else if (CachedLayerDrawer.enabled) {
                    // a drawer that fails to be created disables further attempts
                    runCatching { CachedLayerDrawer(node) }
                            .onFailure { CachedLayerDrawer.enabled = false }
                            .getOrNull()
                } else {
                    null
                }

        if (existingCachedLayer != null) {
            node.updateRenderer(existingCachedLayer)
            return
        }
    }

    // no layer drawer could be used, so fall back to the chip drawer
    val maybeChipRenderer = node.renderer
    // This is reached when layer drawing is unsupported or no cached drawer was available. An
    // existing ChipDrawModifier is left in place.
    if (maybeChipRenderer !is ChipDrawModifier) {
        node.updateRenderer(ChipDrawModifier(node))
    }
}
