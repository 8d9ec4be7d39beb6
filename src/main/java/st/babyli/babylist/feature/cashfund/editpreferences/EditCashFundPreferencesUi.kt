/*
 * Renders the screen for choosing and filling in cash fund payment preferences, driven entirely by
 * an immutable state object. The UI never changes state itself: every tap, back press and
 * keystroke becomes an Event passed to state.eventSink, and the next state comes back down to
 * redraw. Each list entry sends a full updated copy of its preference together with its list
 * index. The presenter therefore gets a whole replacement value rather than a partial change.
 * Field contents, checked preferences, error texts and dialog visibility all come from that state.
 */
package st.babyli.babylist.feature.cashfund.editpreferences

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen.Event
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen.EditCashFundPrefsState as State
import st.babyli.babylist.model.registry.CashFundPreferences
import androidx.compose.material3.RadioButton
import coil.compose.SubcomposeAsyncImage
import unnamed.AlertDialogWithOptionalContent
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.BLTextField
import unnamed.BlScaffold
import unnamed.ErrorBanner
import unnamed.PrefixTransformation
import unnamed.ProgressIndicator
import unnamed.emphasized

@Composable
internal fun EditCashFundPreferencesContent(
    state: State,
    modifier: Modifier,
) {
    // The spinner is composed in addition to the scaffold, not instead of it, so the form stays
    // composed underneath while loading.
    if (state.isLoading) ProgressIndicator()

    // The system back gesture and the toolbar navigation icon send the same BackPressed event, so
    // both paths are decided in one place by whoever handles the sink.
    BackHandler { state.eventSink(Event.BackPressed) }

    BlScaffold(
        title = stringResource(R.string.edit_cash_fund_preferences_toolbar_title),
        modifier = modifier,
        onNavigationClick = { state.eventSink(Event.BackPressed) },
        bottomBar = { SaveButton(state) }
    ) {
        // Back with unsaved changes asks first: save, leave without saving, or stay.
        if (state.showUnsavedChangesModal) {
            AlertDialogWithOptionalContent(
                title = stringResource(R.string.all_text_unsavedChanges),
                body = null,
                primaryButtonText = stringResource(R.string.save),
                secondaryButtonText = stringResource(R.string.edit_product_info_do_not_save),
                onPrimaryButtonClick = { state.eventSink(Event.SaveClicked) },
                onSecondaryButtonClick = { state.eventSink(Event.DoNotSaveClicked) },
                onDismissRequest = { state.eventSink(Event.DismissDialog) },
            )
        }
        val focusManager = LocalFocusManager.current
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).pointerInput(Unit) {
                // Tapping outside of a field clears the focus
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
        ) {
            // The error banner appears only when the state flags that no preference is selected;
            // it sits above the intro text and pushes the list down.
            if (state.showNoSelectionError) {
                Spacer(Modifier.height(16.dp))
                ErrorBanner(stringResource(R.string.compose_content_lambda_030d), Modifier.fillMaxWidth().padding(horizontal = 16.dp))
            }
            Spacer(Modifier.height(32.dp))
            Text(stringResource(R.string.compose_content_lambda), Modifier.padding(horizontal = 16.dp), style = AppTypography.body)
            Spacer(Modifier.height(16.dp))
            PreferencesList(state)
            // The hint beneath the list is passed hasSavedPreference; the warning banner inside
            // CashFundPaymentInfo is shown either way.
            CashFundPaymentInfo(state.hasSavedPreference)
        }
    }
}

@Composable
private fun PreferencesList(state: State) {
    // The list position is the identity sent back in each event, so the handler must apply updates
    // to paymentPrefs at that same index and keep the list order stable.
    state.paymentPrefs.forEachIndexed { index, paymentPreference ->
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = if (paymentPreference.selected) AppColors.accent.main else AppColors.border.primary,
                    shape = AppShapes.card
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PreferenceHeaderRow(
                preference = paymentPreference,
                onSelectedChange = { selected ->
                    state.eventSink(Event.PaymentPreferenceUpdated(index, paymentPreference.copy(selected = selected)))
                }
            )

            // Input fields exist only for selected preferences, and deselecting one animates them
            // away.
            AnimatedVisibility(visible = paymentPreference.selected) {
                PreferenceFieldContainer(
                    index = index,
                    preference = paymentPreference,
                    errorsByFieldName = state.fieldErrors,
                    sink = state.eventSink
                )
            }
        }
    }
}

/**
 * Tapping the row flips the current selection, while tapping the radio button itself only ever
 * reports true. A selected preference can therefore be turned off by the row but not by its radio
 * button.
 */
@Composable
private fun PreferenceHeaderRow(
    preference: CashFundPreferences.PaymentPreference,
    modifier: Modifier = Modifier,
    onSelectedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppShapes.card)
            .clickable { onSelectedChange(!preference.selected) }
    ) {
        RadioButton(
            selected = preference.selected,
            onClick = { onSelectedChange(true) },
            modifier = Modifier.padding(PaddingValues(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp))
        )
        // Shows the preference's image at 20dp with no content description; if the image fails to
        // load, the preference name is shown as text instead.
        SubcomposeAsyncImage(
            model = preference.image,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.CenterVertically),
            error = { Text(text = preference.name) }
        )
    }
}

@Composable
private fun PreferenceFieldContainer(
    index: Int,
    preference: CashFundPreferences.PaymentPreference,
    errorsByFieldName: Map<String, String>,
    sink: (Event) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // hasSavedValue is true for every field except the last. For example, with three fields
        // lastIndex is 2, so indices 0 and 1 get true and index 2 gets false. Errors are looked up
        // by field name alone, not by preference index.
        preference.fields.forEachIndexed { fieldIndex, field ->
            PreferenceField(
                field = field,
                hasSavedValue = fieldIndex < preference.fields.lastIndex,
                errorText = errorsByFieldName[field.name],
                onValueChange = {
                    sink(Event.PaymentPreferenceUpdated(index, preference.copy(fields = preference.fields.mapIndexed { i, f -> if (i == fieldIndex) field.copy(value = it) else f })))
                }
            )
        }
    }
}

@Composable
private fun PreferenceField(
    field: CashFundPreferences.PaymentPreference.Field,
    hasSavedValue: Boolean,
    errorText: String?,
    onValueChange: (String) -> Unit,
) {
    // The label always has the field's own text; non-required fields get an extra " " plus the
    // localized optional word in a plain weight.
    val labelStyle = buildAnnotatedString {
        withStyle(style = AppTypography.body.emphasized().copy(fontWeight = FontWeight.Normal).toSpanStyle()) {
            append(field.label)
        }
        if (!field.required) {
            withStyle(style = AppTypography.body.copy(fontWeight = FontWeight.Normal).toSpanStyle()) {
                append(" " + stringResource(id = R.string.common_optional))
            }
        }
    }

    // Every field but the last one moves on to the next field
    val imeAction = if (hasSavedValue) ImeAction.Next else ImeAction.Done
    // Text fields turn off automatic capitalization, and Number fields request a numeric keyboard.
    // Both keep the Next or Done action chosen above.
    val keyboardOptions = when (field.inputType) {
        CashFundPreferences.PaymentPreference.Field.InputType.Text ->
            KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.None, imeAction = imeAction)
        CashFundPreferences.PaymentPreference.Field.InputType.Number ->
            KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number, imeAction = imeAction)
    }

    Text(
        text = labelStyle,
        modifier = Modifier.padding(horizontal = 12.dp)
    )
    Spacer(modifier = Modifier.height(6.dp))

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Done hides the soft keyboard and drops focus; Next moves focus downward, which reaches the
    // following field of the same preference.
    val keyboardActions = KeyboardActions(
        onDone = {
            keyboardController?.hide()
            focusManager.clearFocus()
        },
        onNext = { focusManager.moveFocus(FocusDirection.Down) }
    )

    // The visible label is the Text composed above, so the text field's own label is left empty.
    // The placeholder text is prefixed the same way PrefixTransformation prefixes the value, so
    // hint and input line up. A missing value shows as an empty field.
    BLTextField(
        value = field.value.orEmpty(),
        onValueChange = onValueChange,
        modifier = Modifier.padding(horizontal = 12.dp),
        label = "",
        placeholder = (field.prefix ?: "") + (field.placeholder.orEmpty()),
        isError = errorText != null,
        errorText = errorText.orEmpty(),
        visualTransformation = PrefixTransformation(field.prefix ?: "", null),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )

    val message = field.message
    // The helper message is drawn only when it is non-null and contains something other than
    // whitespace; otherwise no extra spacing is added.
    if (message?.isNotBlank() == true) {
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = message,
            modifier = Modifier.padding(horizontal = 8.dp),
            style = AppTypography.caption
        )
    }

    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
fun CashFundPaymentInfo(showRequiredNote: Boolean) {
    if (showRequiredNote) {
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.cash_fund_custom_fields_hint),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTypography.caption,
        )
        Spacer(modifier = Modifier.height(4.dp))
    }

    BannerInfo(
        modifier = Modifier.padding(16.dp),
        text = stringResource(R.string.cash_fund_custom_fields_warning),
        type = BannerType.Warning
    )
}
