/*
 * Text span that paints with a shader derived from a progress state. When progress changes, the
 * derived brush is recomputed. Each draw applies that brush and sets alpha from width.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class ShimmerSpan(
    val shader: k4f,
    val width: Float,
) : CharacterStyle(), UpdateAppearance {
    val progress = FlowBuilders.mutableState(PackedSize(9205357640488583168L))
    val brush =
        FlowBuilders.derivedState {
            shader.createShader(progress.value)
        }

    override fun updateDrawState(tp: TextPaint) {
        TextPaintHelpers.setAlpha(tp, width)
        tp.shader = brush.value
    }
}
