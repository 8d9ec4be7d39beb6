package unnamed

import androidx.compose.runtime.Composable

class ExternalItemAddNudge(
    val module: EventLocation,
    val factory: ExternalItemAddNudgePresenterFactory,
) : ResultCallback6<ExternalItemAddNudgeResult> {

    @Composable
    override fun onResult(params: ConsumerAdapter) {
        val sheetState = rememberBottomSheetState()
        val scope = rememberCoroutineScope()
        // The handler is rebuilt whenever scope, sheet state or params change.
        val onNudgeResult = remember(scope, sheetState, params) {
            NudgeResultHandler(params, scope, sheetState)
        }

        // Without keys, the presenter is created once and keeps the first onNudgeResult even if
        // that handler is rebuilt later.
        val presenter = remember { factory.create(module, onNudgeResult) }
        val present = presenter.present()

        // The dismiss handler is rebuilt whenever present changes.
        val onDismiss = remember(present) { IndexedAction(present, 3) }

        BottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            scrimColor = SurfaceColors.Default.scrim,
            content = ComposableLambdaFactory.remember(
                1307635132,
                NudgeContent(
                    present
                )
            ),
        )
    }

    interface Factory {
        fun create(m: EventLocation): ExternalItemAddNudge
    }
}
