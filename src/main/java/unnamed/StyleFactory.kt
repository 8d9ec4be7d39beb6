/*
 * Hands out BorderModifierFactory instances. When neither stroke width nor color is specified, it
 * reuses one of two shared instances, chosen by debugInspectorInfo; any other combination builds a
 * new instance. The object also holds a shared ProvidedValueFactory.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object StyleFactory {
    val defaultHolder = ProvidedValueFactory(DefaultValueFactory())

    /**
     * The two shared instances differ only in their debugInspectorInfo flag.
     */
    private val filledStyle =
        BorderModifierFactory(
            strokeWidth = Dp.Unspecified,
            color = Color.Unspecified,
            debugInspectorInfo = true,
        )

    private val outlinedStyle =
        BorderModifierFactory(
            strokeWidth = Dp.Unspecified,
            color = Color.Unspecified,
            debugInspectorInfo = false,
        )

    fun create(
        debugInspectorInfo: Boolean = true,
        strokeWidth: Dp = Dp.Unspecified,
        color: Color = Color.Unspecified,
    ) = if (strokeWidth == Dp.Unspecified && color == Color.Unspecified) {
            // Example: create(false) returns outlinedStyle, while create(color = Color.Red) builds
            // a new factory each time it is called.
            if (debugInspectorInfo) {
                filledStyle
            } else {
                outlinedStyle
            }
        } else {
            BorderModifierFactory(strokeWidth, color, debugInspectorInfo)
        }
}
