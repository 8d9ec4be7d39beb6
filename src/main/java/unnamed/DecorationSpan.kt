/*
 * Sets both underline and strike-through on the paint each time text is drawn, so a false flag
 * also clears that decoration.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

class DecorationSpan(
    val underline: Boolean,
    val strikeThrough: Boolean,
) : CharacterStyle() {
    override fun updateDrawState(paint: TextPaint) {
        paint.isUnderlineText = underline
        paint.isStrikeThruText = strikeThrough
    }
}
