/*
 * Composable lambda that passes items to content, or skips to the end of its group when Compose
 * reports that nothing changed.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import java.util.ArrayList

/** Composable lambda body that passes [items] to [content]. */
class ScrollableTabRowContent(
    val content: ComposableBlock,
    val items: ArrayList<*>
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerHandle
        val changed = (p2 as Number).toInt()
        // shouldExecute receives the low bit of changed and whether its two low bits differ from
        // 2. When it answers false, the group is skipped instead of being recomposed.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            if (isTraceInProgress()) {
                traceEventStart(2125766411, changed, -1, "androidx.compose.material3.ScrollableTabRowWithSubcomposeImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TabRow.kt:920)")
            }
            content.invoke(items, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
