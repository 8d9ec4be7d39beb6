/*
 * Wide-screen Compose layout of the form where a user picks a state and an insurance plan before
 * submitting. HealthValidatorSelectionLargeUi stacks a logo header, an input card and a benefits
 * list. Only the input card reads the Select state, and it changes nothing itself: every tap is
 * sent back through state.eventSink as a HealthValidatorEvent, and whatever builds the state
 * decides what opens and whether the error flags show. Each benefit card takes its shape and
 * spacing from LargeBenefitRow.
 */
package st.babyli.babylist.feature.healthValidator

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.healthValidator.HealthValidatorClickableDropdownRow as SelectionField
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.BLButton
import unnamed.BLTextButton
import unnamed.AppColors.background as BackgroundColors
import unnamed.ButtonStyle as ButtonColors
import unnamed.ButtonSize
import unnamed.TextColors
import unnamed.VerticalSpacer
import unnamed.bold

@Composable
fun HealthValidatorSelectionLargeUi(
    state: HealthValidatorScreen.HealthValidatorUiState.Select,
    modifier: Modifier = Modifier,
) {
    // Each section is its own lazy item; the header and benefits sections are static, so only the
    // input section depends on state.
    LazyColumn(modifier = modifier.fillMaxWidth()) {
        item { LargeViewHeader() }
        item { LargeViewInputSection(state) }
        item { LargeViewBenefitsSection() }
    }
}

@Composable
private fun LargeViewHeader() {
    // A null contentDescription marks the logo as decorative for screen readers; the text below it
    // is the visible label.
    Image(
        painter = painterResource(R.drawable.logo_light_padded_sm_120),
        contentDescription = null,
        modifier = Modifier,
    )

    VerticalSpacer(16.dp)

    Text(
        stringResource(R.string.acc_bl_logo),
        color = TextColors.primary,
        style = AppTypography.bodyMedium,
    )
}

/**
 * Both selections may be null. A null value makes the field show its placeholder string instead,
 * so this card renders before anything is chosen.
 */
@Composable
private fun LargeViewInputSection(state: HealthValidatorScreen.HealthValidatorUiState.Select) {
    val selectedState = state.selectedState
    val selectedInsurance = state.selectedInsurance

    // The modifier order matters: border and background are drawn at full size, and the 24.dp
    // padding comes after them, so it only insets the fields and buttons inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, AppColors.border.primary, AppShapes.card)
            .background(BackgroundColors.secondary, AppShapes.card)
            .padding(24.dp),
    ) {
        // The trailing lambda only sends SelectStateClicked; opening a state picker and storing
        // the result happen wherever that event is handled.
        SelectionField(
            stringResource(R.string.label_state),
            selectedState?.stateName,
            stringResource(R.string.text_select_state),
            state.showStateError,
            stringResource(R.string.error_state_required),
            AppColors.surface.primary,
        ) { state.eventSink(HealthValidatorScreen.HealthValidatorEvent.SelectStateClicked) }

        // The insurance field shows the chosen company, the "plan not listed" text, or nothing yet
        val selectInsuranceText = when (selectedInsurance) {
            is HealthValidatorScreen.InsuranceSelectionEvent.Insurance -> selectedInsurance.insurance.company
            HealthValidatorScreen.InsuranceSelectionEvent.InsuranceCleared -> stringResource(R.string.text_plan_not_listed)
            else -> null
        }

        VerticalSpacer(16.dp)

        SelectionField(
            stringResource(R.string.label_insurance),
            selectInsuranceText,
            stringResource(R.string.text_select_insurance),
            state.showInsuranceError,
            stringResource(R.string.error_insurance_required),
            AppColors.surface.primary,
        ) { state.eventSink(HealthValidatorScreen.HealthValidatorEvent.SelectInsuranceClicked) }

        VerticalSpacer(32.dp)

        // Submit sends ContinueClicked even when a selection is missing. showStateError and
        // showInsuranceError arrive through state, so validation happens outside this composable.
        BLButton(
            text = stringResource(R.string.button_submit),
            onClick = { state.eventSink(HealthValidatorScreen.HealthValidatorEvent.ContinueClicked) },
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
            style = ButtonColors.Primary,
        )
        // DismissClicked is built with () on each tap, unlike the object events sent by the other
        // controls.
        BLTextButton(
            stringResource(R.string.button_secondary),
            { state.eventSink(HealthValidatorScreen.HealthValidatorEvent.DismissClicked()) },
            Modifier.align(Alignment.CenterHorizontally),
        )
    }
}

/**
 * Content is fixed: three benefit cards, each followed by a 16.dp gap, then a secondary-colored
 * footnote.
 */
@Composable
private fun LargeViewBenefitsSection() {
    Text(
        text = stringResource(R.string.header_what_you_ll_get_with_health_check),
        color = TextColors.primary,
        style = AppTypography.bodyLarge.bold(),
    )

    VerticalSpacer(16.dp)

    // The icon is passed as a composable lambda so the row, not the caller, decides where and in
    // what box it is drawn.
    LargeBenefitRow(
        painter = { Image(painter = painterResource(R.drawable.eco_x48), contentDescription = null) },
        title = stringResource(R.string.benefit_title_first),
        subtitle = stringResource(R.string.benefit_sub_first),
    )

    VerticalSpacer(16.dp)

    LargeBenefitRow(
        painter = { Image(painter = painterResource(R.drawable.analytics_x48), contentDescription = null) },
        title = stringResource(R.string.benefit_title_information),
        subtitle = stringResource(R.string.benefit_sub_information),
    )

    VerticalSpacer(16.dp)

    LargeBenefitRow(
        painter = { Image(painter = painterResource(R.drawable.schedule_x48), contentDescription = null) },
        title = stringResource(R.string.benefit_title_time),
        subtitle = stringResource(R.string.benefit_sub_time),
    )

    VerticalSpacer(16.dp)

    Text(
        text = stringResource(R.string.text_subtext_benefits_no_credit_card),
        color = TextColors.secondary,
        style = AppTypography.bodySmall,
    )
}

/**
 * Card-styled row with an icon box and a title/subtitle column; reused for each benefit so all
 * three share one look.
 */
@Composable
private fun LargeBenefitRow(
    painter: @Composable () -> Unit,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    // Width left for the text is the row width minus 32.dp padding, 64.dp icon box and 16.dp gap;
    // on a 400.dp row that gives the text column 288.dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, AppColors.border.primary, AppShapes.card)
            .background(AppColors.surface.primary, AppShapes.card)
            .padding(16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The fixed 64.dp box keeps the icons aligned in one column across rows even if the images
        // differ in size.
        Box(
            modifier = Modifier.size(64.dp),
            contentAlignment = Alignment.Center,
        ) {
            painter()
        }

        // weight(1f) gives this column all the remaining width, so a long subtitle wraps instead
        // of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = TextColors.primary,
                style = AppTypography.bodyLarge.bold(),
            )

            Text(
                text = subtitle,
                color = TextColors.primary,
                style = AppTypography.bodyMedium,
            )
        }
    }
}
