package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

class FailedContactImportsContent(
    @JvmField val items: List<String>,
    @JvmField val onDismissRequest: Boolean,
) : OverlayContent<Unit> {
    override fun onResult(adapter: OverlayHost.ConsumerAdapter?, composer: GroupComposer, changed: Int) {
        val startedComposer = composer.startRestartGroup(-1716491713)
        // The adapter flag sits in bits 1-3 (4 changed, 2 same) and the this flag in bits 4-6 (32
        // or 16), merged with the caller's bits.
        val dirty = (if (startedComposer.changed(adapter)) 4 else 2) or changed or
            (if (startedComposer.changed(this)) 32 else 16)
        // 18 means both arguments are unchanged, which lets the body be skipped.
        if (startedComposer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
            if (isTraceInProgress()) {
                traceEventStart(-1716491713, dirty, -1, "st.babyli.babylist.feature.contacts.picker.FailedContactImportsOverlay.Content (FailedContactImportsOverlay.kt:37)")
            }
            // The dismiss callback is rebuilt only when the adapter changed, so children see a
            // stable instance otherwise.
            val adapterChanged = (dirty and 0xe) == 4
            var rememberedValue = startedComposer.rememberedValue()
            if (adapterChanged || rememberedValue == GroupComposer.Markers.EMPTY) {
                rememberedValue = AdapterCallback(adapter, 1)
                startedComposer.updateRememberedValue(rememberedValue)
            }
            FailedContactImportsList.show(
                items,
                onDismissRequest,
                rememberedValue as Function0<*>,
                startedComposer,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            startedComposer.skipToGroupEnd()
        }
        val scope = startedComposer.endRestartGroup()
        if (scope != null) {
            // Recomposition restarts this content with the same adapter and caller flags.
            scope.updateBlock = ContentRestarter(this, changed, 1, adapter)
        }
    }
}
