package unnamed

class DialogContentLambda5(
    private val content: ValueState<*>
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(
                    "androidx.compose.ui.window.Dialog.<anonymous>.<anonymous>.<anonymous> (AndroidDialog.android.kt:265)",
                    -1338939603,
                    changed,
                    -1
                )
            }
            // The callback is remembered once, so the same instance is reused across
            // recompositions and the modifier stays stable.
            var callback = composer.rememberedValue()
            if (callback === UiComposer.Empty) {
                callback = ResetSettingsLambda
                composer.updateRememberedValue(callback)
            }
            @Suppress("UNCHECKED_CAST")
            val modifier = ModifierUtils.attachCallbackFlagged(Background, false, callback as (Any?) -> Unit)
            @Suppress("UNCHECKED_CAST")
            DialogLayout.render(modifier, content.value as (UiComposer, Int) -> Unit, composer, 0)
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
