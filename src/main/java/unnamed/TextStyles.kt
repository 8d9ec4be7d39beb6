/*
 * Holds a shared CharacterStyle whose updateDrawState leaves the paint unchanged.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

object TextStyles {
    val emptyStyle = object : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint?) {
            // no-op
        }
    }
}
