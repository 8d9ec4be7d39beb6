/*
 * Stores every argument of one TransitionVisibility call so that the composable can be run again
 * later with a new composer. The incoming flags parameter is ignored; the stored changed value is
 * used instead.
 */
package unnamed

import androidx.compose.runtime.Composer
import com.slack.circuit.overlay.Overlay
import androidx.compose.ui.Modifier

// Calls the transition visibility content again with the captured arguments.
class ProducerLambda(
    @JvmField val transition: StateTransition<Any?>,
    @JvmField val visible: (Any?) -> Boolean,
    @JvmField val modifier: Modifier,
    @JvmField val enter: EnterEffect,
    @JvmField val exit: ExitEffect,
    @JvmField val shouldDispose: (VisibilityPhase, VisibilityPhase) -> Boolean,
    @JvmField val content: Overlay,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // changed has its lowest bit set and then goes through updateChangedFlags before being
        // passed on.
        TransitionVisibility(
            transition,
            visible,
            modifier,
            enter,
            exit,
            shouldDispose,
            content,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
