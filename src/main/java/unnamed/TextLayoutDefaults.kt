/*
 * Holds the default platform text alignment, ALIGN_NORMAL, as a static field for layout code.
 */
package unnamed

import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import androidx.compose.ui.Alignment

object TextLayoutDefaults {
    @JvmField
    val defaultAlignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL

    init {
        val heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
}
