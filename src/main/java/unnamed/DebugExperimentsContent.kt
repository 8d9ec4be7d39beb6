package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.debug.DebugInnerDivider
import androidx.compose.ui.Modifier

/**
 * Debug UI listing the experiments of [state], with a placeholder text when there
 * are none and a reset button below the list.
 */
@Composable
fun DebugExperimentsContent(
    state: ExperimentsState,
    modifier: Modifier,
) {
    val experiments = state.experiments
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The placeholder appears only for an empty list, and the reset button below is still
        // shown.
        if (experiments.isEmpty()) {
            Text(
                text = stringResource(R.string.debug_menu_experiments_no_experiments),
                modifier = Modifier.padding(top = 16.dp),
                style = AppTypography.body,
            )
        }
        for (experiment in experiments) {
            // An experiment missing from expandedRows counts as collapsed. A tap on the row opens
            // or closes its variations; a tap on a variation makes it the experiment's value.
            val isExpanded = state.expandedRows[experiment.key].orFalse()
            detailsRow(
                title = experiment.description,
                details = "${experiment.key}: ${experiment.currentValue}",
                onClick = { state.eventSink(ExperimentsAction.OnToggleExpandRow(experiment.key)) },
            )
            if (isExpanded) {
                experiment.variations.forEach { variation ->
                    detailsRow(
                        title = variation,
                        onClick = { state.eventSink(ExperimentsAction.OnUpdateExperiment(experiment.key, variation)) },
                    )
                }
            }
            // A divider follows every row, including the last one.
            DebugInnerDivider()
        }
        AppButton(
            text = stringResource(R.string.debug_menu_experiments_reset_all),
            onClick = { state.eventSink(ExperimentsAction.OnResetAllExperiments) },
            modifier = Modifier.padding(8.dp),
            style = ButtonStyle.Tertiary,
        )
    }
}
