/*
 * Character span that applies a shadow with the given radius, dx/dy offset and color whenever text
 * is drawn.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

class ShadowSpan(
    val dx: Float,
    val dy: Float,
    val radius: Float,
    val color: Int,
) : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
        tp.setShadowLayer(radius, dx, dy, color)
    }
}
