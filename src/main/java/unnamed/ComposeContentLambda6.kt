/*
 * Composable content lambda that holds state, modifier, callbacks, params, tag and content, and
 * hands them with the composer to ContentRenderer.render.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

class ComposeContentLambda6(
    val state: StateFlowValue<Boolean>,
    val modifier: Modifier,
    val callbacks: CallbackSet,
    val params: ParamsHolder,
    val tag: String,
    val content: ComposableLambda,
    changed: Int,
) : Lambda<Unit>(2), Function2<UiComposer, Int, Unit> {

    override fun invoke(composer: UiComposer, changed: Int) {
        // The render flags come from ChangedFlags.update applied to a fixed constant.
        val flags = ChangedFlags.update(196609)
        ContentRenderer.render(state, modifier, callbacks, params, tag, content, composer, flags)
    }
}
