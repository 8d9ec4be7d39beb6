/*
 * Renders a health-insurance validator bottom sheet in Jetpack Compose, choosing one body for each
 * ScreenState subtype. HealthValidatorSheetUi draws the header icons and installs a back handler,
 * then StateContentView dispatches on the state. Each body turns taps into SheetScreenEvent values
 * passed to the state's eventSink, so these composables hold no state of their own. The selection
 * and loading bodies share HealthValidatorSheetBaseLayout for the title, message and bottom
 * buttons. The supported body lays pump images out three per row through PumpImageGrid, and the
 * dropdown rows only show a current value and forward clicks such as ShowStates.
 */
package st.babyli.babylist.feature.healthValidator

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import st.babyli.babylist.R
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen.InsuranceEvent
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen.SheetScreenEvent
import st.babyli.babylist.model.health.HealthInsuranceVerifierPump
import unnamed.AppColors as ColorRefs
import unnamed.AppShapes as ShapeRefs
import unnamed.AppTypography as TextStyle2
import unnamed.BLButton as Button2
import unnamed.BLTextButton as TextButton2
import unnamed.ButtonSize as ButtonSize2
import unnamed.ButtonStyle as ButtonVariant2
import unnamed.HealthValidatorSupportedInsuranceV2Content
import unnamed.TextColors
import unnamed.VerticalSpacer as Spacer
import unnamed.bold
import unnamed.withColor

// enabled switches the field to the error border and background
@Composable
private fun ClickableDropdownField(
    value: String?,
    label: String,
    enabled: Boolean,
    colors: Color?,
    onClick: () -> Unit
) {
    // Taps anywhere on the row, text or chevron, call onClick. The elvis binds inside the else
    // branch, so colors is ignored whenever enabled is true; when enabled is false the background
    // is colors, falling back to the secondary background if colors is null.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clickable { onClick() }
            .border(1.dp, if (enabled) ColorRefs.error else ColorRefs.border.subtle, ShapeRefs.small)
            .background(if (enabled) Color.Transparent else colors ?: ColorRefs.background.secondary),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label stands in as a placeholder only when value is null; any non-null value, even
        // an empty one, is shown instead, in the primary color.
        Text(
            text = value ?: label,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, end = 8.dp),
            color = if (value != null) TextColors.primary else TextColors.secondary,
            style = TextStyle2.body,
        )
        // The chevron is decorative, so its null contentDescription keeps it out of accessibility
        // announcements.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp),
            tint = TextColors.secondary,
        )
    }
}

/**
 * A bold label sits above the field, and an error line appears below it only when both conditions
 * at the if hold. hint becomes the field's placeholder, and colors becomes its background when
 * enabled is false.
 */
@Composable
fun HealthValidatorClickableDropdownRow(
    label: String,
    value: String?,
    hint: String,
    enabled: Boolean,
    error: String,
    colors: Color? = null,
    onClick: () -> Unit,
) {
    Column {
        Text(
            text = label,
            color = TextColors.primary,
            style = TextStyle2.label.bold(),
        )
        Spacer(4.dp)
        ClickableDropdownField(value, hint, enabled, colors, onClick)
        // Both checks are needed: enabled alone paints the error border, but the message and its
        // spacer appear only if there is text, so passing "" for error gives a red border with no
        // message.
        if(enabled && error.isNotEmpty()) {
            Spacer(4.dp)
            Text(error, color = ColorRefs.error, style = TextStyle2.label)
        }
    }
}

/**
 * The state and insurance rows take their values from the state and raise ShowStates and
 * ShowInsurances on tap. showStateError and showInsuranceError feed the enabled flag, so the error
 * border and message track those flags.
 */
@Composable
fun HealthValidatorSheetSelectionUi(state: HealthValidatorSheetScreen.ScreenState.Select) {
    // The bottom button sends CheckStatusClicked. takeIf turns the dismiss lambda into null when
    // showDismissButton is false, which tells the base layout to leave the dismiss button out.
    HealthValidatorSheetBaseLayout(
        loading = false,
        onBack = { state.eventSink(SheetScreenEvent.CheckStatusClicked) },
        onClose = { state.eventSink(SheetScreenEvent.DismissTaskClicked) }.takeIf { state.showDismissButton },
    ) {
        Column {
            HealthValidatorClickableDropdownRow(
                stringResource(R.string.healthValidatorSheet_insuranceStateLabel),
                state.selectedState?.stateName,
                stringResource(R.string.validator_stateHint),
                state.showStateError,
                stringResource(R.string.state_error),
                null,
                onClick = { state.eventSink(SheetScreenEvent.ShowStates) },
            )
            Spacer(modifier = Modifier.size(12.dp))
            // Only an InsuranceEvent.Insurance selection yields a company name; any other
            // InsuranceEvent, or null, leaves the value null, so the hint is shown.
            HealthValidatorClickableDropdownRow(
                stringResource(R.string.healthValidatorSheet_insuranceLabel),
                (state.selectedInsurance as? InsuranceEvent.Insurance)?.insurance?.company,
                stringResource(R.string.validator_insuranceHint),
                state.showInsuranceError,
                stringResource(R.string.carrier_error),
                null,
                onClick = { state.eventSink(SheetScreenEvent.ShowInsurances) },
            )

            Spacer(modifier = Modifier.size(12.dp))
            HealthValidatorClickableDropdownRow(
                stringResource(R.string.healthValidatorSheet_memberIdLabel),
                "",
                stringResource(R.string.validator_memberIdHint),
                false,
                "",
                null,
                onClick = { state.eventSink },
            )

            Spacer(modifier = Modifier.size(12.dp))

            HealthValidatorClickableDropdownRow(
                stringResource(R.string.healthValidatorSheet_dobLabel),
                "",
                stringResource(R.string.validator_dobHint),
                false,
                "",
                null,
                onClick = { state.eventSink },
            )
        }
    }
}

/**
 * loading true disables the bottom button, and onBack is a no-op; onClose keeps its null default,
 * so no dismiss button is drawn.
 */
@Composable
private fun HealthValidatorSheetLoadingUi(){
    HealthValidatorSheetBaseLayout(
        loading = true,
        onBack = {},
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Drawn without the base layout: a title, a message, the pump grid when pumps is non-empty, then a
 * call to action that sends SeeEligiblePumpsClicked with the state's stateId and insuranceId.
 */
@Deprecated("Remove this once v2 UI is live")
@Composable
fun HealthValidatorSheetSupportedUi(state: HealthValidatorSheetScreen.ScreenState.SupportedInsuranceChecked) {
    val pumps = state.pumps
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.healthValidatorSheet_supportedTitle),
            style = TextStyle2.title,
        )
        Spacer(16.dp)
        Text(
            text = stringResource(R.string.healthValidatorSheet_supportedMessage),
            style = TextStyle2.body,
        )
        Spacer(24.dp)

        // An empty list skips both the grid and its trailing 24dp spacer, so the button follows
        // the message's own spacer directly.
        if(pumps.isNotEmpty()) {
            PumpImageGrid(Modifier.fillMaxWidth(), pumps)
            Spacer(24.dp)
        }
        Button2(
            text = stringResource(R.string.healthValidatorSheet_supportedCTA),
            style = ButtonVariant2.Primary,
            size = ButtonSize2.Large,
            onClick = { state.eventSink(SheetScreenEvent.SeeEligiblePumpsClicked(state.stateId, state.insuranceId)) },
            modifier = Modifier.fillMaxWidth(),
            trailingIcon = {
                Icon(painter = painterResource(R.drawable.ic_arrow_right), contentDescription = null)
            },
        )

        Spacer(16.dp)
    }
}

/**
 * The primary button sends BackClicked, and a dismiss text button sending DismissTaskClicked is
 * added only when showDismissButton is true.
 */
@Composable
fun HealthValidatorSheetUnsupportedUi(state: HealthValidatorSheetScreen.ScreenState.UnsupportedInsuranceChecked) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.healthValidatorSheet_unsupportedTitle),
            style = TextStyle2.title,
        )
        Spacer(16.dp)
        Text(
            text = stringResource(R.string.healthValidatorSheet_unsupportedMessage),
            style = TextStyle2.body,
        )
        Spacer(24.dp)

        Button2(
            text = stringResource(R.string.healthValidatorSheet_unsupportedBackCTA),
            style = ButtonVariant2.Primary,
            size = ButtonSize2.Large,
            onClick = { state.eventSink(SheetScreenEvent.BackClicked) },
            modifier = Modifier.fillMaxWidth(),
        )
        if(state.showDismissButton) {
            TextButton2(
                text = stringResource(R.string.common_dismiss),
                onClick = { state.eventSink(SheetScreenEvent.DismissTaskClicked) },
                modifier = Modifier.fillMaxWidth(),
            )
        }

        Spacer(16.dp)
    }
}

/**
 * Shared frame for the select and loading bodies: a fixed title and secondary-colored message, the
 * caller's content, then a full-width primary button wired to onBack and an optional dismiss
 * button. loading only disables the primary button; it does not hide the content.
 */
@Composable
private fun HealthValidatorSheetBaseLayout(
    loading: Boolean,
    onBack: (() -> Unit),
    onClose: (() -> Unit)? = null,
    content: @Composable () -> Unit,){
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.healthValidatorSheet_title),
            style = TextStyle2.title,
        )

        Spacer(16.dp)

        Text(
            text = stringResource(R.string.healthValidatorSheet_message),
            style = TextStyle2.body.withColor(TextColors.secondary),
        )

        Spacer(24.dp)

        // The caller's content goes between the message and the bottom button, so every body using
        // this frame gets the same header and footer spacing.
        content()

        Spacer(24.dp)
        Button2(
            text = stringResource(R.string.healthValidatorSheet_notFoundCTA),
            style = ButtonVariant2.Primary,
            size = ButtonSize2.Large,
            onClick = onBack,
            modifier = Modifier.fillMaxWidth(),
            enabled = !loading,
        )
        // A null onClose means no dismiss button; a non-null lambda is passed straight through as
        // its click handler.
        onClose?.let {
            TextButton2(
                text = stringResource(R.string.common_dismiss),
                onClick = it,
                modifier = Modifier.fillMaxWidth()
            )
        }

        Spacer(16.dp)
    }
}

/**
 * Read-only form of the dropdown row, shown while a value loads: it has no click handler, draws
 * the value in the secondary color, and shows a small progress ring in place of the chevron.
 */
@Composable
fun LoadingDropdownRow(label: String, value: String){
    Column ( modifier = Modifier ){
        Text(
            text = label,
            style = TextStyle2.label.bold(),
            color = TextColors.primary,
        )
        Spacer(4.dp)
        // ShapeRefs.small is passed to the background as well as to the border, so the fill
        // follows the rounded outline.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .border(1.dp, ColorRefs.border.subtle, ShapeRefs.small)
                .background(ColorRefs.background.secondary, ShapeRefs.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                value,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 8.dp),
                color = TextColors.secondary,
                style = TextStyle2.body,
            )
            CircularProgressIndicator(
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 16.dp),
                color = ColorRefs.border.subtle,
                strokeWidth = 2.dp,
            )
        }
    }
}

/**
 * The caller's modifier goes on the column, which is how the grid gives each tile its weight. The
 * image is forced square, cropped to fill and clipped to the small shape, and ic_hand_two shows
 * while imageUrl loads. pump.title serves as both the caption and the image's content description.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PumpImageItem(modifier: Modifier, pump: HealthInsuranceVerifierPump ){
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GlideImage(
            model = pump.imageUrl,
            contentDescription = pump.title,
            modifier = Modifier
                .aspectRatio(1f)
                .clip(ShapeRefs.small),
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.ic_hand_two),
        )
        Spacer(4.dp)
        Text(
            pump.title,
            modifier = Modifier.fillMaxWidth(),
            color = TextColors.tertiary,
            textAlign = TextAlign.Center,
            style = TextStyle2.caption.bold(),
        )
    }
}

/**
 * Tiles are weighted equally with 4dp gaps. For example, 7 pumps chunk into rows of 3, 3 and 1;
 * the last row adds two filler spacers, so its single tile keeps a third of the width, and 8dp
 * spacers follow rows 0 and 1 only.
 */
@Composable
fun PumpImageGrid(modifier: Modifier, pumps: List<HealthInsuranceVerifierPump> ){
    // With no pumps, chunked(3) returns an empty list, so the column draws nothing.
    val chunked = pumps.chunked(3)

    Column(
        modifier = modifier
    ) {
        chunked.forEachIndexed { index, rowPumps ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                rowPumps.forEach { pump ->
                    PumpImageItem(Modifier.weight(1f), pump)
                }
                // filler when the row is not full: one share per missing pump, so the tiles keep
                // the width they have in a full row
                repeat(3 - rowPumps.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            // Add vertical spacing between rows, but not after the last row
            if (index < chunked.size - 1) {
                Spacer(8.dp)
            }
        }
    }
}

/**
 * Root of the sheet: a header row of icons above a 16dp-padded body chosen by StateContentView.
 * isDismissable decides whether the back icon appears, and the close icon is always shown.
 */
@Composable
fun HealthValidatorSheetUi(
    modifier: Modifier,
    state: HealthValidatorSheetScreen.ScreenState
){
    // The system back gesture mirrors the header icons. It sends BackClicked when isDismissable is
    // true, which is also when the back icon is shown; otherwise it sends CloseClicked, the same
    // event as the close icon.
    BackHandler(onBack = { state.eventSink(if (state.isDismissable) SheetScreenEvent.BackClicked else SheetScreenEvent.CloseClicked) })
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Row {
            if(state.isDismissable) {
                SheetBack({ state.eventSink(SheetScreenEvent.BackClicked) })
            }
            // SheetClose fills whatever width the optional back icon leaves, so the close icon
            // stays at the right edge either way.
            SheetClose({ state.eventSink(SheetScreenEvent.CloseClicked) })
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            StateContentView(state)
        }
    }
}

/**
 * The Error state renders no body, leaving only the header icons. The V2 supported state uses
 * HealthValidatorSupportedInsuranceV2Content, whose primary callback sends SeeEligiblePumpsClicked
 * with stateId and insuranceId and whose secondary callback sends BackClicked.
 */
@Composable
private fun StateContentView(state: HealthValidatorSheetScreen.ScreenState){

    when(state){
        is HealthValidatorSheetScreen.ScreenState.Select ->
            HealthValidatorSheetSelectionUi(state)
        is HealthValidatorSheetScreen.ScreenState.Error -> {}
        is HealthValidatorSheetScreen.ScreenState.Loading ->
            HealthValidatorSheetLoadingUi()
        is HealthValidatorSheetScreen.ScreenState.SupportedInsuranceCheckedV2 ->
            HealthValidatorSupportedInsuranceV2Content(
                onPrimaryClick = { state.eventSink(SheetScreenEvent.SeeEligiblePumpsClicked(state.stateId, state.insuranceId)) },
                onSecondaryClick = { state.eventSink(SheetScreenEvent.BackClicked) }
            )
        is HealthValidatorSheetScreen.ScreenState.SupportedInsuranceChecked ->
            HealthValidatorSheetSupportedUi(state)
        is HealthValidatorSheetScreen.ScreenState.UnsupportedInsuranceChecked ->
            HealthValidatorSheetUnsupportedUi(state)

    }

}

/**
 * The back icon button is inset 4dp from the top-left corner; its icon is decorative, so it has a
 * null content description.
 */
@Composable
private fun SheetBack(onBack: () -> Unit ){
    IconButton(
        onClick = onBack,
        modifier = Modifier.padding(start = 4.dp, top = 4.dp)

    ) {
        Icon(painter = painterResource(R.drawable.ic_back), contentDescription = null)
    }
}

/**
 * Declared on RowScope so it can use weight: the Box takes all leftover row width and aligns its
 * icon button to the end.
 */
@Composable
private fun RowScope.SheetClose(onClose: () -> Unit ){
    Box(
        modifier = Modifier.weight(1f),
        contentAlignment = Alignment.CenterEnd,
    ) {
        IconButton(
            onClick = { onClose() },
            modifier = Modifier.padding(top = 4.dp, end = 4.dp)

        ) {
            Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
        }
    }
}
