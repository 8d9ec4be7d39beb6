/*
 * Composable body for a dropdown menu, written as a two-argument function that takes the composer
 * and a changed-flags integer. It skips the whole group when composition allows it. Otherwise it
 * forwards every captured field to MenuLayout.dropdownMenuContent, with a trace section around the
 * call while tracing is on.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

class DropdownMenuContent(
    @JvmField val modifier: Modifier,
    @JvmField val expandedState: StateFlowValue<Boolean>,
    @JvmField val contentSlot: MutableState<TransformOrigin>,
    @JvmField val shape: MotionController,
    @JvmField val colors: Factory,
    @JvmField val color: Long,
    @JvmField val elevation: Float,
    @JvmField val border: ComposableLambda
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val intValue = (p2 as Number).toInt()
        // The body runs unless the low two bits of the flags equal 2, which marks the call as
        // skippable; bit 0 is passed through as well. On the skip path skipToGroupEnd keeps the
        // composer's group structure consistent.
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-917492520, intValue, -1, "androidx.compose.material3.DropdownMenu.<anonymous> (AndroidMenu.android.kt:73)")
            }
            // The captured fields go through in constructor order, followed by the composer and a
            // fixed flags value.
            MenuLayout.dropdownMenuContent(modifier, expandedState, contentSlot, shape, colors, color, elevation, border, composer, 384)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
