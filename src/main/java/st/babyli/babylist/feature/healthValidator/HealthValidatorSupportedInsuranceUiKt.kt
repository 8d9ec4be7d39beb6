package st.babyli.babylist.feature.healthValidator

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceScreen.SupportedInsuranceState
import unnamed.Alignment2
import unnamed.BLButton
import unnamed.BlScaffold as BLScaffold
import unnamed.BLTextButton
import unnamed.BLTypography2
import unnamed.ButtonDefaults2
import unnamed.ButtonSize
import unnamed.ColorTokens2
import unnamed.ColorValue2
import unnamed.VerticalSpacer

@Composable
fun supportedInsuranceUi(
    state: SupportedInsuranceState,
    modifier: Modifier
) {
    // System back and the toolbar navigation click send the same DismissScreen event, so both
    // exits behave alike.
    BackHandler { state.eventSink(SupportedInsuranceEvent.ScreenEvent.DismissScreen) }
    // The empty title leaves the toolbar without a heading.
    BLScaffold(
        "",
        modifier,
        backgroundColor = ColorValue2.background,
        onNavigationClick = { state.eventSink(SupportedInsuranceEvent.ScreenEvent.DismissScreen) },
        content = { supportedInsuranceV1Content(state) })
}

@Composable
fun supportedInsuranceV1Content(
    state: SupportedInsuranceState
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BLTypography2(text = stringResource(R.string.supported_plan_header), style = ColorTokens2.header)
        VerticalSpacer(16.dp)
        BLTypography2(
            text = stringResource(R.string.supported_plan_header_v1),
            style = ColorTokens2.body
        )
        VerticalSpacer(24.dp)
        // The grid and its trailing spacer are skipped together, so an empty list leaves no extra
        // gap before the buttons.
        if (state.pumps.isNotEmpty()) {
            pumpImageGrid(Modifier.fillMaxWidth(), state.pumps)
            VerticalSpacer(24.dp)
        }
        BLTextButton(
            stringResource(R.string.supported_plan_action_change_insurance),
            Alignment2.Bottom,
            ButtonDefaults2.Text,
            { state.eventSink(SupportedInsuranceEvent.ChangeInsurance()) },
            Modifier.fillMaxWidth(),
            size = ButtonSize.Large
        )
        VerticalSpacer(16.dp)
        BLButton(
            stringResource(R.string.supported_plan_action_v1),
            { state.eventSink(SupportedInsuranceEvent.ScreenEvent.SkipInsurance) },
            Modifier.fillMaxWidth()
        )
        VerticalSpacer(16.dp)
    }
}
