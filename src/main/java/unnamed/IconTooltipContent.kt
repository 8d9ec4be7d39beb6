/*
 * Composable lambda that draws the tooltip's label as text. It runs only when the composer says
 * its inputs changed or it must run, and otherwise skips to the end of its group. Trace markers
 * are emitted around the drawing only while tracing is active.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.Composer

class IconTooltipContent(@JvmField val label: String) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The low bits of changed tell shouldExecute whether this call can be skipped; if it can,
        // the group is skipped at the else branch.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            if (isTraceInProgress()) {
                traceEventStart(1905952188, changed, -1, "androidx.compose.material3.IconButtonWithTooltip.<anonymous>.<anonymous> (DatePicker.kt:2283)")
            }
            TextKt.text(
                this.label,
                null,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                262142
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
