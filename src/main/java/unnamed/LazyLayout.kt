/*
 * Compose restart-group function that records which of its four inputs changed and skips its body
 * when the flags show nothing to do. Otherwise it keeps the latest function0 in an updated state
 * and wraps a remembered lambda built from all inputs. After the group ends it stores its
 * arguments in the scope's update block.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.ui.Modifier

/**
 * Lazily composed layout; the content is skipped when none of the inputs changed.
 */
fun LazyLayout(
    function0: () -> Any?,
    modifier2: Modifier,
    lazyItemsState: LazyItemsState,
    buyingOptionCallback: BuyingOptionCallback,
    composer: Composer2,
    i: Int,
) {
    val composerImpl = composer.startRestartGroup(1055276397)
    // Each input sets a two-bit pair, the low bit when unchanged and the high bit when changed;
    // for example, modifier2 adds 32 if changed and 16 if not, and i is ORed in as given.
    val changedFlags = (if (composerImpl.changedInstance(function0)) 4 else 2) or i or
            (if (composerImpl.changed(modifier2)) 32 else 16) or
            (if (composerImpl.changed(lazyItemsState)) 256 else 128) or
            (if (composerImpl.changed(buyingOptionCallback)) 2048 else 1024)
    // 0x493 keeps bit 0 and the low bit of each pair; the result is 1170 (2+16+128+1024) only when
    // bit 0 is clear and all four unchanged bits are set, and that case passes false.
    if (composerImpl.shouldExecute(changedFlags and 1, (changedFlags and 0x493) != 1170)) {
        if (isTraceInProgress()) {
            traceEventStart(1055276397, changedFlags, -1, "androidx.compose.foundation.lazy.layout.LazyLayout (LazyLayout.kt:111)")
        }
        // changedFlags and 0xe forwards only the function0 bits.
        val itemProviderState = FlowBuilders.rememberUpdatedState(function0, composerImpl, changedFlags and 0xe)
        ContentWrapper.wrap(
            ComposableLambdas.rememberComposableLambda(
                -933153643,
                LazyLayoutContentLambda(lazyItemsState, modifier2, buyingOptionCallback, itemProviderState),
                composerImpl
            ),
            composerImpl,
            6
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // This runs only when endRestartGroup returned a scope.
        scope.updateBlock = LazyLayoutUpdate(function0, modifier2, lazyItemsState, buyingOptionCallback, i)
    }
}
