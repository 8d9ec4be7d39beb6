package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import st.babyli.babylist.feature.menu.child.debug.DebugInnerDivider

/**
 * Debug UI listing the experiments of [state], with a placeholder text when there
 * are none and a reset button below the list.
 */
@Composable
fun DebugExperimentsContent(
    state: ExperimentsState,
    modifier: Modifier2,
) {
    val experiments = state.experiments
    Column(
        modifier = SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(Modifier2, 1.0f)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The placeholder appears only for an empty list, and the reset button below is still
        // shown.
        if (experiments.isEmpty()) {
            BLText(
                text = StringResources.stringResource(R.string.debug_menu_experiments_no_experiments),
                modifier = Modifiers2.padding(
                    modifier = Modifier2,
                    top = 16.0f
                ),
                style = ColorTokens2.bodyStyle
            )
        }
        for (experiment in experiments) {
            // Row callbacks are remembered per state and experiment, so recomposition reuses them
            // until either changes.
            val onToggleExpanded = remember(state, experiment) { ActionFunction(0, state, experiment) }
            // An experiment missing from expandedRows counts as collapsed.
            val isExpanded = state.expandedRows[experiment.id].orFalse()
            val onSelectedOptionChange = remember(state, experiment) { SelectedOptionHandler(state, experiment) }
            val onCustomOptionChange = remember(state, experiment) { CustomOptionHandler(0, state, experiment) }
            FeatureFlagRow(
                experiment,
                isExpanded,
                onSelectedOptionChange,
                onCustomOptionChange,
                ComposableLambdas.rememberComposableLambda(
                    -1378698412,
                    ExperimentRowContent(onToggleExpanded, 1, experiment)
                )
            )
            // A divider follows every row, including the last one.
            DebugInnerDivider()
        }
        val resetLabel = StringResources.stringResource(R.string.debug_menu_experiments_reset_all)
        val size = ButtonSize.Standard
        val variant = ButtonDefaults2.Plain
        // The reset handler is keyed on state alone because it does not depend on any row.
        val onReset = remember(state) { ActionFunction0(state, 2) }
        BLTextButton(
            text = resetLabel,
            onClick = onReset,
            modifier = Modifiers2.paddingAll(Modifier2, 8.0f),
            size = size,
            variant = variant
        )
    }
}
