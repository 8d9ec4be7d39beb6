/*
 * Composable body that renders the current value of a held state through DialogLayout. The
 * modifier is built from Background and a callback stored on first run. It skips its work when the
 * composer reports nothing to execute.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

class DialogContentLambda5(
    private val content: ValueState<*>
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, changed: Int) {
        // Passes bit 0 of changed and whether the low two bits differ from 2; when false, the
        // group is skipped and the earlier output stays.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            if (isTraceInProgress()) {
                traceEventStart(-1338939603, changed, -1, "androidx.compose.ui.window.Dialog.<anonymous>.<anonymous>.<anonymous> (AndroidDialog.android.kt:265)")
            }
            var callback = composer.rememberedValue()
            // Storing ResetSettingsLambda once gives every run the same callback instance for the
            // modifier.
            if (callback === UiComposer.Empty) {
                callback = ResetSettingsLambda
                composer.updateRememberedValue(callback)
            }
            @Suppress("UNCHECKED_CAST")
            val modifier = ModifierUtils.attachCallbackFlagged(Background, false, callback as (Any?) -> Unit)
            // content.value is read on each run, so a newly set composable shows on the next
            // execution.
            @Suppress("UNCHECKED_CAST")
            DialogLayout.render(modifier, content.value as (UiComposer, Int) -> Unit, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
