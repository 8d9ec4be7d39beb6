/*
 * Renders the supported-insurance screen inside a scaffold and turns user actions into
 * SupportedInsuranceEvent values sent to the state's event sink. The showV2 flag picks between the
 * V2 content and a V1 column. That column holds header text, an optional pump image grid and two
 * buttons. In both layouts the primary action sends SeeEligiblePumpsClicked and the secondary
 * action sends BackClicked, so the presenter handles both versions the same way.
 */
package st.babyli.babylist.feature.healthValidator

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceScreen.State as SupportedInsuranceState
import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceScreen.SupportedInsuranceEvent
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLButton
import unnamed.BlScaffold as BLScaffold
import unnamed.BLTextButton
import unnamed.ButtonSize
import unnamed.HealthValidatorSupportedInsuranceV2Content
import unnamed.VerticalSpacer

@Composable
fun supportedInsuranceUi(
    state: SupportedInsuranceState,
    modifier: Modifier
) {
    // System back (BackClicked) and the toolbar navigation click (CloseClicked) both leave the
    // screen, so both exits behave alike.
    BackHandler { state.eventSink(SupportedInsuranceEvent.BackClicked) }
    BLScaffold(
        "",
        modifier,
        backgroundColor = AppColors.background.primary,
        onNavigationClick = { state.eventSink(SupportedInsuranceEvent.CloseClicked) },
        content = {
            if (state.showV2) {
                // V2 content receives no pump list, which fits the presenter: under the same flag
                // InsuranceLoadEffect never refreshes the pumps.
                HealthValidatorSupportedInsuranceV2Content(
                    onPrimaryClick = { state.eventSink(SupportedInsuranceEvent.SeeEligiblePumpsClicked) },
                    onSecondaryClick = { state.eventSink(SupportedInsuranceEvent.BackClicked) },
                )
            } else {
                supportedInsuranceV1Content(state)
            }
        })
}

/**
 * V1 layout stacks its elements centered with fixed spacing and reads only pumps and eventSink
 * from the state.
 */
@Composable
fun supportedInsuranceV1Content(
    state: SupportedInsuranceState
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.supported_plan_header), style = AppTypography.heading)
        VerticalSpacer(16.dp)
        Text(
            text = stringResource(R.string.supported_plan_header_v1),
            style = AppTypography.body
        )
        VerticalSpacer(24.dp)
        // The grid and its trailing spacer are left out when the list is empty, which is also what
        // the presenter supplies before pumps load.
        if (state.pumps.isNotEmpty()) {
            PumpImageGrid(Modifier.fillMaxWidth(), state.pumps)
            VerticalSpacer(24.dp)
        }
        // The change-insurance text button sends BackClicked, the same event as system back.
        BLTextButton(
            stringResource(R.string.supported_plan_action_change_insurance),
            { state.eventSink(SupportedInsuranceEvent.BackClicked) },
            Modifier.fillMaxWidth(),
            size = ButtonSize.Large
        )
        VerticalSpacer(16.dp)
        // The primary button sends SeeEligiblePumpsClicked, matching the V2 primary action.
        BLButton(
            stringResource(R.string.supported_plan_action_v1),
            { state.eventSink(SupportedInsuranceEvent.SeeEligiblePumpsClicked) },
            Modifier.fillMaxWidth()
        )
        VerticalSpacer(16.dp)
    }
}
