/*
 * Runs subcomposed content inside a reusable group keyed by the state's active flag: active
 * content is composed, and inactive content is deactivated to the group end.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class SubcomposeStateContent(
    val state: SubcompositionsState.SubcomposeState,
    content: (Composer, Int) -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    val content: Function2<Composer, Int, Unit> = content

    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            if (isTraceInProgress()) {
                traceEventStart(1524156494, changed, -1, "androidx.compose.ui.layout.LayoutNodeSubcompositionsState.subcompose.<anonymous>.<anonymous>.<anonymous> (SubcomposeLayout.kt:706)")
            }
            // The cast throws ClassCastException if activeState holds anything other than a
            // Boolean.
            val active = state.activeState.value as Boolean
            composer.startReusableGroup(active)
            val activeChanged = composer.changed(active)
            if (active) {
                // Content receives 0 as its changed flags.
                content.invoke(composer, 0)
            } else {
                // activeChanged tells deactivateToEndGroup whether the flag differs from the last
                // composition.
                composer.deactivateToEndGroup(activeChanged)
            }
            composer.endReusableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
