/*
 * Composes one lazy-grid cell by taking the guide at the given index and rendering it as a guide
 * row wired to the selection callback. When shouldExecute returns false, it skips to the end of
 * the group instead.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd

import st.babyli.babylist.feature.home.GuideRows
import st.babyli.babylist.model.Guide

/**
 * Item content of a lazy grid that renders the guide at the given index.
 */
class GuideItemContent(
    val guides: List<Guide>,
    val onGuideSelected: (Guide) -> Unit,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as GridItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as UiComposer
        val changed = (changedArg as Number).toInt()
        var dirty: Int
        // When the caller left the scope's bits unset, they are filled with 4 if the scope changed
        // and 2 if not; the index bits use 32 and 16 the same way.
        if ((changed and 6) == 0) {
            dirty = (if (composer.hasChanged(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.hasChangedInt(index)) 32 else 16)
        }
        // With changed 0 and nothing new, dirty is 2 or 16 = 18, and 18 and 0x93 is 18, not 146,
        // so the second argument is true.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            if (isTraceInProgress()) {
                CompositionTracing.traceStart(
                    "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)",
                    -1117249557,
                    dirty,
                    -1,
                )
            }
            val guide = guides[index]
            composer.startReplaceGroup(220172467)
            GuideRows.guideRow(guide, onGuideSelected, composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
