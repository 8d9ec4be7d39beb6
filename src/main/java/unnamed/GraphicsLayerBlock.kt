/*
 * Applies a LayerSpec to a TouchGestureListener, where NaN means "not set" and that property is
 * left untouched. The properties are set individually, except for two pairs that are set together.
 * When either member of a pair is given, both are written and the missing one gets a default.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class GraphicsLayerBlock(@JvmField val layerState: LayerSpec) : Lambda<Unit>(1),
    Function1<TouchGestureListener, Unit> {
    override fun invoke(gl: TouchGestureListener) {
        with(layerState) {
            // For example, offsetX 0.2 with offsetY NaN packs (0.2, 0.5).
            if (!offsetX.isNaN() || !offsetY.isNaN()) gl.setOffset(
                TransformOrigins.pack(
                    if (offsetX.isNaN()) 0.5f else offsetX,
                    if (offsetY.isNaN()) 0.5f else offsetY,
                )
            )
            if (!elevation.isNaN()) gl.setElevation(elevation)
            if (!pivotX.isNaN()) gl.setPivotX(pivotX)
            if (!radius.isNaN()) gl.setRadius(radius)
            if (!rotation.isNaN()) gl.setRotation(rotation)
            if (!scaleY.isNaN()) gl.setScaleY(scaleY)
            if (!pivotY.isNaN()) gl.setPivotY(pivotY)
            // When either value is set, both setters run and any NaN becomes 1.0f.
            if (!translationX.isNaN() || !alpha.isNaN()) {
                gl.setTranslationX(if (translationX.isNaN()) 1.0f else translationX)
                gl.setAlpha(if (alpha.isNaN()) 1.0f else alpha)
            }
            if (!scaleX.isNaN()) gl.setScaleX(scaleX)
        }
    }
}
