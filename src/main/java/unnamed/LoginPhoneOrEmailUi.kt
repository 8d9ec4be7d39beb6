package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import st.babyli.babylist.R

/**
 * Composables for the phone-or-email login top section: a title, the input and a secondary button,
 * separated by vertical spacers.
 */
object LoginPhoneOrEmailUi {
    @JvmStatic
    fun LoginWithPhoneOrEmailTopSection(
        uiState: PhoneOrEmailUiState,
        modifier: Modifier?,
        composer: UiComposer,
        changed: Int
    ) {
        val restartComposer: UiComposerImpl = composer.startRestartGroup(782803069)
        // Bits 1-2 track uiState (4 changed, 2 same). Bits 4-5 are always set, so skipping depends
        // only on uiState being unchanged and bit 0 being clear.
        val dirty: Int = changed or (if (restartComposer.changed(uiState)) 4 else 2) or 0x30
        val restartModifier: Modifier?
        if (restartComposer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
            if (isTraceInProgress()) {
                traceEventStart(782803069, dirty, -1, "st.babyli.babylist.feature.login.loginphoneoremail.LoginWithPhoneOrEmailTopSection (LoginPhoneOrEmailUi.kt:27)")
            }
            val base = Modifier
            val columnModifier: Modifier = ModifierSizes.fillMax(base, 1.0f)
            val measurePolicy: ColumnPolicy =
                ColumnLayout.measurePolicy(LayoutArrangements.top, LayoutAlignments.start, restartComposer, 0)
            val keyHash: Int = ComposeNodes.compositeKeyHash(restartComposer).hashCode()
            val locals: LocalMap = restartComposer.currentCompositionLocalMap()
            val materialized: Modifier = ModifierMaterializer.materialize(restartComposer, columnModifier)
            val factory = UiNodeOps.nodeFactory
            // Without an applier the column node cannot be emitted, so composition stops with an
            // exception.
            if (restartComposer.applier == null) {
                ComposeNodes.invalidApplier()
                throw NullPointerException()
            }
            // emits the column node and applies its state
            restartComposer.startReusableNode()
            // A node is created when inserting for the first time and reused on later
            // recompositions. The setters below then apply to that node.
            if (restartComposer.inserting) {
                restartComposer.createNode(factory)
            } else {
                restartComposer.useNode()
            }
            NodeUpdater.set(restartComposer, measurePolicy, UiNodeOps.setMeasurePolicy)
            NodeUpdater.set(restartComposer, locals, UiNodeOps.setLocals)
            NodeUpdater.set(restartComposer, keyHash, UiNodeOps.setKeyHash)
            NodeUpdater.update(restartComposer, UiNodeOps.applyKeyHash)
            NodeUpdater.set(restartComposer, materialized, UiNodeOps.setModifier)
            Spacing.vertical(32.0f, restartComposer, 0)
            TextComposables.text(
                Strings.resource(R.string.sign_in_with_phone, 0, restartComposer),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextDefaults.initial,
                restartComposer, 0, 0, 131070
            )
            Spacing.vertical(32.0f, restartComposer, 0)
            PhoneOrEmailInput.show(
                uiState.phoneOrEmailState,
                null,
                6,
                TextStyles.copy(AppTypography.current(0, restartComposer), TypeTokens.base.body.value, null, 0L, -33),
                restartComposer,
                384,
                2
            )
            Spacing.vertical(32.0f, restartComposer, 0)
            val label: String = Strings.resource(R.string.sign_in_with_google_sdk_recommended, 0, restartComposer)
            val size = ButtonSize.Regular
            val style = ButtonStyle.Secondary
            // The click callback is rebuilt only when uiState changed, so it never holds an
            // outdated state.
            val uiStateChanged: Boolean = (dirty and 0xe) == 4
            var onClick: Any? = restartComposer.rememberedValue()
            if (uiStateChanged || onClick === UiComposer.Empty) {
                onClick = StateCallback(uiState, 4)
                restartComposer.updateRememberedValue(onClick)
            }
            // When the body runs, the restart block receives the base Modifier. When the body is
            // skipped, it receives the caller's modifier.
            restartModifier = base
            AppButton.show(
                label, size, style, onClick as Function0<*>, ModifierSizes.fillMax(restartModifier, 1.0f),
                false, null, null, null, restartComposer, 25008, 480
            )
            // last spacer, then the column node is closed
            if (SharedOutlines.spacerThenEndNode(32.0f, restartComposer, 0, true)) {
                traceEventEnd()
            }
        } else {
            restartComposer.skipToGroupEnd()
            restartModifier = modifier
        }
        val scope: RestartScope? = restartComposer.endRestartGroup()
        if (scope != null) {
            // When this scope is invalidated, the section reruns with the same uiState and changed
            // value.
            scope.block = PhoneOrEmailTopSectionRestart(uiState, restartModifier, changed)
        }
    }
}
