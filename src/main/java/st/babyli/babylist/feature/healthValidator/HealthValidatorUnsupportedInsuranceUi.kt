package st.babyli.babylist.feature.healthValidator

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import unnamed.BackHandlers
import unnamed.BackPressLambda
import unnamed.ComposableLambdas
import unnamed.Composer
import unnamed.Modifier2
import unnamed.NavigationClickLambda
import unnamed.AppColors as Palette
import unnamed.UnsupportedInsuranceMainContent
import unnamed.UnsupportedInsuranceSlotContent
import unnamed.UnsupportedInsuranceUiRestart

@Suppress("UNCHECKED_CAST")
internal fun HealthValidatorUnsupportedInsuranceUi(
    state: HealthValidatorUnsupportedInsuranceScreen.UnsupportedInsuranceState,
    modifier: Modifier2,
    composer: Composer,
    changed: Int,
) {
    // This key must match the one passed to traceEventStart below, because both name the same
    // group.
    val restartComposer = composer.startRestartGroup(-427318888)
    // Changed flags per parameter: 4 means changed, 2 means unchanged.
    var dirty = if ((changed and 6) == 0) {
        // Bits 1 to 3 carry state. The composer is asked only when the caller left them unset.
        changed or (if (restartComposer.changed(state)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // Bits 4 to 6 carry modifier: 32 means changed, 16 means unchanged.
        dirty = dirty or (if (restartComposer.changed(modifier)) 32 else 16)
    }
    // The body is skipped only when state reads 2, modifier reads 16 and bit 0 is clear, so the
    // masked value is exactly 18.
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        if (isTraceInProgress()) {
            ComposeTracing.traceEventStart(
                "st.babyli.babylist.feature.healthValidator.HealthValidatorUnsupportedInsuranceUi (HealthValidatorUnsupportedInsuranceUi.kt:31)",
                -427318888,
                dirty,
                -1,
            )
        }
        // Only a changed state rebuilds the two callbacks. Otherwise the cached ones are reused.
        val stateChanged = (dirty and 0xe) == 4
        // Remembered slots are matched by position, so these reads must stay in the same order on
        // every composition.
        var onBack = restartComposer.rememberedValue()
        val empty = Composer.Empty
        if (stateChanged || onBack === empty) {
            onBack = BackPressLambda(state, 1)
            restartComposer.updateRememberedValue(onBack)
        }
        BackHandlers.backHandler(0, 1, restartComposer, onBack as Function0<Unit>, false)
        val backgroundColor = Palette.background
        var onNavigationClick = restartComposer.rememberedValue()
        if (stateChanged || onNavigationClick === empty) {
            onNavigationClick = NavigationClickLambda(state, 3)
            restartComposer.updateRememberedValue(onNavigationClick)
        }
        // The mask keeps modifier's own bits and marks the remaining arguments with constant bits.
        unnamed.BlScaffoldKt.scaffold(
            "",
            modifier,
            null,
            0L,
            0L,
            backgroundColor,
            null,
            onNavigationClick as Function0<Unit>,
            null,
            null,
            ComposableLambdas.rememberLambda(222231964, UnsupportedInsuranceSlotContent(state), restartComposer),
            ComposableLambdas.rememberLambda(-472345057, UnsupportedInsuranceMainContent(state, 1), restartComposer),
            restartComposer,
            (dirty and 0x70) or 0x30006,
            54,
            860,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    // A null scope means no restart block is needed.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The restart block passes the caller's original changed value, not dirty, so the bits are
        // worked out again.
        scope.updateBlock = UnsupportedInsuranceUiRestart(state, modifier, changed)
    }
}
