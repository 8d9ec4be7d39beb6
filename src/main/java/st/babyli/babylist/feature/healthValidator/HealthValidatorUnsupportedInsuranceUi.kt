/*
 * Renders the screen shown when the chosen insurance is not covered. It turns back presses,
 * toolbar navigation and the optional dismiss button into events on the state's eventSink and
 * keeps no state of its own.
 */
package st.babyli.babylist.feature.healthValidator

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppButton
import unnamed.AppTypography
import unnamed.ButtonSize
import androidx.compose.ui.Modifier

/**
 * The unsupported-insurance screen: the system back press sends BackClicked and the toolbar's
 * navigation icon CloseClicked; under the untitled bar, the message that the plan is not covered
 * and, when [HealthValidatorUnsupportedInsuranceScreen.State.showDismissButton], the button that
 * dismisses the free pump task.
 */
@Composable
internal fun HealthValidatorUnsupportedInsuranceUi(
    state: HealthValidatorUnsupportedInsuranceScreen.State,
    modifier: Modifier,
) {
    // BackHandler intercepts the system back press while this composable is in composition, so the
    // event goes to the sink instead of the default back behavior.
    BackHandler { state.eventSink(HealthValidatorUnsupportedInsuranceScreen.UnsupportedInsuranceEvent.BackClicked) }
    // onNavigate sends CloseClicked, a separate event from the BackClicked above, so the handler
    // can tell a toolbar close from a system back.
    unnamed.scaffold(
        "",
        modifier,
        onNavigate = { state.eventSink(HealthValidatorUnsupportedInsuranceScreen.UnsupportedInsuranceEvent.CloseClicked) },
    ) { padding ->
        Column(Modifier.padding(padding).padding(horizontal = 16.dp).fillMaxWidth()) {
            Text(
                stringResource(R.string.health_validator_unsupported_insurance_unsupported_title),
                style = AppTypography.heading,
            )
            // Separates the title from the description by 16dp.
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.health_validator_unsupported_insurance_unsupported_description),
                style = AppTypography.body,
            )
            // The spacer sits inside the condition, so no 24dp gap is left below the description
            // when the button is hidden.
            if (state.showDismissButton) {
                Spacer(Modifier.height(24.dp))
                AppButton(
                    text = stringResource(R.string.health_validator_unsupported_insurance_unsupported_primary_button_text),
                    onClick = { state.eventSink(HealthValidatorUnsupportedInsuranceScreen.UnsupportedInsuranceEvent.DismissTaskClicked) },
                    size = ButtonSize.Large,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
