/*
 * Holds plain mutable transform values that start at identity scale, zero translation and
 * rotation, and camera distance 8. Changing them triggers no recomposition.
 */
package unnamed

import androidx.compose.ui.graphics.TransformOrigin

class GraphicsLayerState {
    var scaleX: Float = 1.0F
    var scaleY: Float = 1.0F
    var translationX: Float = 0.0F
    var translationY: Float = 0.0F
    var rotationX: Float = 0.0F
    var rotationY: Float = 0.0F
    var rotationZ: Float = 0.0F
    var cameraDistance: Float = 8.0F
    var shadowColor: TransformOrigin = TransformOrigin.Center
}
