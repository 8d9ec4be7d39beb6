/*
 * Holds the arguments of one FadeTransition call so the composer can run that call again later;
 * each invocation passes the stored arguments to FadeTransition with the composer it is given.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

class ComposeCallLambda(
    private val value: Any?,
    private val state: Modifier,
    private val animatable: AnimationSpec3<Float>,
    private val label: String,
    private val style: ComposableLambda?,
    private val flags: Int,
    private val changedFlags: Int,
) : Function2<Composer2, Int, Unit> {
    override fun invoke(composer: Composer2, _int: Int) {
        // The incoming Int is ignored: the stored flags, with the low bit set, go through
        // ComposeFlags.updateChangedFlags, and changedFlags is passed as it is.
        FadeTransition(
            value,
            state,
            animatable,
            label,
            style,
            composer,
            ComposeFlags.updateChangedFlags(flags or 1),
            changedFlags
        )
    }
}
