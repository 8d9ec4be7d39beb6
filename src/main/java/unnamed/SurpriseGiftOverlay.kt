/*
 * Composable that shows the surprise gift content inside an AlertDialog. It resolves the sheet
 * state and remembers a coroutine scope bound to the composition. It then builds the dialog body
 * from the recipient name, both callbacks, the state and that scope. onDismiss also serves as the
 * dialog's own dismiss handler. When nothing changed the whole body is skipped, and the restart
 * scope replays the call with the resolved state.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.Composer

object SurpriseGiftOverlay {

    fun SurpriseGiftContent(
        recipientName: String,
        sheetState: DataProvider2?,
        onDismiss: Function0<*>,
        onClose: Function0<*>,
        composer: Composer,
        changed: Int
    ) {
        val restartComposer = composer.startRestartGroup(112762314)
        // Flags per parameter are recipientName 4/2, onDismiss 256/128 and onClose 2048/1024,
        // where the higher value means changed. Bit 0x10 is set without comparing sheetState.
        val dirty = changed or (if (restartComposer.changed(recipientName)) 4 else 2) or 0x10 or
            (if (restartComposer.changedInstance(onDismiss)) 256 else 128) or
            (if (restartComposer.changedInstance(onClose)) 2048 else 1024)
        val resolvedState: DataProvider2?
        if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            restartComposer.startDefaults()
            val state: DataProvider2?
            val dirtyFlags: Int
            // On recomposition with valid defaults the caller's sheetState is kept.
            if ((changed and 1) != 0 && !restartComposer.defaultsInvalid()) {
                restartComposer.skipToGroupEnd()
                // Bits 0x70 are cleared in both branches, so later uses see no flags for that
                // slot.
                dirtyFlags = dirty and 0x70.inv()
                state = sheetState
            } else {
                // On first composition, or when defaults are invalid, a new sheet state is
                // remembered and sheetState is not used.
                state = rememberSheetState(6, 2, restartComposer)
                dirtyFlags = dirty and 0x70.inv()
            }
            restartComposer.endDefaults()
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    "st.babyli.babylist.feature.gifttracker.SurpriseGiftContent (SurpriseGiftBottomSheetOverlay.kt:59)",
                    112762314, dirtyFlags, -1
                )
            }
            // Remembered coroutine scope tied to the composition
            var remembered = restartComposer.rememberedValue
            // Composer.Empty means nothing is stored yet. The scope is created once and reused on
            // later recompositions.
            if (remembered === Composer.Empty) {
                remembered = ComposeEffects.createCompositionScope(EmptyCoroutineContext, restartComposer)
                restartComposer.updateRememberedValue(remembered)
            }
            val scope = remembered as ContextProvider
            val containerColor = ButtonDefaults.instance.containerColor
            resolvedState = state
            val content = ComposableLambdas.rememberComposableLambda(
                -1735528276,
                SurpriseGiftSheetBody(recipientName, onClose, state, scope, onDismiss),
                restartComposer
            )
            AlertDialog(
                onDismiss, null, state, 0.0f, false, null, containerColor, 0L, 0L, null, null, null, content,
                restartComposer, (dirtyFlags shr 6) and 0xe, 3072, 8122
            )
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            restartComposer.skipToGroupEnd()
            // A skipped call keeps the caller's sheetState for the restarter.
            resolvedState = sheetState
        }
        val restartScope = restartComposer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope = SurpriseGiftContentRestarter(recipientName, resolvedState, onDismiss, onClose, changed)
        }
    }
}
