package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

fun SharedTopAndBottomBarTransitionScaffold(
    modifier: Modifier?,
    topBar: TrackedComposableLambda?,
    bottomBar: TrackedComposableLambda?,
    snackbarHostState: SnackbarHostState,
    content: TrackedComposableLambda?,
    parentComposer: Composer?,
    changed: Int,
    defaults: Int
) {
    var modifier = modifier
    // This key must stay constant and pair with endRestartGroup below.
    var composer = parentComposer!!.startRestartGroup(-456202152)
    val modifierDefault = defaults and 1
    // Bit flags recording which parameters changed since the last composition.
    var dirty: Int
    // Each parameter has a 3-bit slot in changed. A defaulted modifier gets its slot forced to 6,
    // and slots the caller left at 0 are checked against the composer.
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if (changed and 6 == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (changed and 48 == 0) {
        dirty = dirty or if (composer.changedInstance(topBar)) 32 else 16
    }
    if (changed and 384 == 0) {
        dirty = dirty or if (composer.changedInstance(bottomBar)) 256 else 128
    }
    if (changed and 3072 == 0) {
        dirty = dirty or if (composer.changed(snackbarHostState)) 2048 else 1024
    }
    if (changed and 24576 == 0) {
        dirty = dirty or if (composer.changedInstance(content)) 16384 else 8192
    }
    // The body is skipped only when bit 0 is clear and every slot shows its unchanged bit, so
    // dirty and 9363 equals 9362.
    if (composer.shouldExecute(dirty and 1, dirty and 9363 != 9362)) {
        if (modifierDefault != 0) {
            modifier = Modifier
        }
        if (isTraceInProgress()) {
            traceEventStart(-456202152, dirty, -1, "st.babyli.babylist.ui.compose.SharedTopAndBottomBarTransitionScaffold (SharedTopAndBottomBarTransitionScaffold.kt:19)")
        }
        SharedElementTransitionScope(
            null,
            ComposableLambdaFactory.composableLambda(
                -836792444,
                ScaffoldContentLambda(
                    modifier,
                    topBar,
                    bottomBar,
                    snackbarHostState,
                    content
                ),
                composer
            ),
            composer,
            48
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart scope re-invokes with the caller's original changed and defaults, so
        // recomposition applies the same defaulting again.
        scope.block = ScaffoldUpdateLambda(
            modifier,
            topBar,
            bottomBar,
            snackbarHostState,
            content,
            changed,
            defaults
        )
    }
}
