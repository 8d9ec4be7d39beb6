package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormField.BuyingOptionItem
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormField.BuyingOptionStateItem
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormField.CurrencyFormField
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormField.EmptyFormField
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormField.UrlFormField
import unnamed.FormCheckbox
import unnamed.FormListItem
import unnamed.FormRadioButton
import unnamed.FormTextField
import unnamed.ImageUrl
import unnamed.LoadingOverlay
import unnamed.AppColors as Palette
import unnamed.BlScaffold as ScreenScaffold
import unnamed.SelectionControl
import unnamed.SelectionStyle
import unnamed.TextColors
import unnamed.TextFieldPrefix
import unnamed.TextStyles
import unnamed.VerticalSpacer
import unnamed.bold
import unnamed.isNotNullOrBlank
import unnamed.rememberImagePainter
import unnamed.rippleClickable

@Composable
fun EditBuyingOptionUi(state: EditBuyingOptionScreen.State, modifier: Modifier) {
    // System back sends the same Back event as the navigation icon, so both exits go through one
    // handler in the screen's event sink.
    BackHandler(onBack = { state.eventSink(EditBuyingOptionScreen.Event.Back) })

    ScreenScaffold(
        title = state.title,
        modifier = modifier,
        onNavigationClick = { state.eventSink(EditBuyingOptionScreen.Event.Back) },
        actions = { SaveBuyingOptionButton(state) },
        content = { EditBuyingOptionContent(state) },
    )
}

@Composable
fun EditBuyingOptionContent(state: EditBuyingOptionScreen.State) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Column {
            VerticalSpacer(20.dp)
            val storeName = state.storeName
            // The logo and store name are shown only as a pair; if either is null or blank, the
            // whole block, including its separator, is skipped.
            if (state.logoUrl.isNotNullOrBlank() && storeName.isNotNullOrBlank()) {
                EditBuyingOptionLogoAndTitle(state.logoUrl, storeName)
            }

            EditBuyingOptionUiFormFields(state)

            if (state.heading.isNotNullOrBlank()) {
                Text(
                    text = state.heading,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = TextColors.secondary,
                    style = TextStyles.body,
                )
                // The heading gets a closing divider only when the delete button follows it, and
                // showSpacer = false keeps that button directly under the line.
                if (state.isDeletable) {
                    VerticalSpacer(24.dp)
                    Separator(showSpacer = false)
                }
            }
        }

        if (state.isDeletable) {
            DeleteBuyingOptionButton(onClick = { state.eventSink(EditBuyingOptionScreen.Event.Delete) })
        }
    }

    // The overlay is added alongside the form rather than replacing it, so the fields stay
    // composed while loading.
    if (state.isLoading) {
        LoadingOverlay()
    }
}

@Composable
fun EditBuyingOptionLogoAndTitle(logoUrl: String, title: String) {
    Column {
        Icon(
            painter = rememberImagePainter(ImageUrl(logoUrl)),
            contentDescription = stringResource(2132017614),
            modifier = Modifier
                .padding(bottom = 8.dp)
                .size(32.dp)
                .clip(CircleShape)
                .align(Alignment.CenterHorizontally),
            tint = Color.Unspecified,
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = TextColors.primary,
            style = TextStyles.body.bold(),
        )
        VerticalSpacer(24.dp)
        Separator()
    }
}

@Composable
fun EditBuyingOptionUiFormFields(state: EditBuyingOptionScreen.State) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Fields render in the order of state.fields. Each field is followed by 24dp, a divider
        // and another 24dp from Separator, so fields sit 48dp apart plus the line.
        state.fields.forEach { formField ->

            when (formField) {
                is CurrencyFormField -> EditBuyingOptionUiCurrencyField(state, formField)
                is UrlFormField -> EditBuyingOptionUiUrlField(state, formField)
                is EmptyFormField -> EditBuyingOptionUiCheckboxField(state, formField)
                is BuyingOptionItem -> EditBuyingOptionUiSwitchField(state, formField)
                is BuyingOptionStateItem -> EditBuyingOptionUiRadioField(state, formField)
            }
            VerticalSpacer(24.dp)
            Separator()
        }
    }
}

@Composable
fun EditBuyingOptionUiCurrencyField(
    state: EditBuyingOptionScreen.State,
    formField: CurrencyFormField,
) {
    val focusManager = LocalFocusManager.current
    // The keyboard shows digits, but the text is sent as typed. The field is marked in error only
    // from formField.isValid, not checked here.
    FormTextField(
        modifier = Modifier.padding(horizontal = 20.dp),
        value = formField.value,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        prefix = TextFieldPrefix("$", null),
        label = formField.label,
        errorText = stringResource(2132018895),
        isError = !formField.isValid,
        onValueChange = { state.eventSink(EditBuyingOptionScreen.Event.ValueChanged(formField, it)) },
        maxLines = 1,
    )
}

@Composable
fun EditBuyingOptionUiUrlField(
    state: EditBuyingOptionScreen.State,
    formField: UrlFormField,
) {
    // Capitalization is turned off so a typed link is not altered, and Next moves focus on to the
    // following field.
    FormTextField(
        modifier = Modifier.padding(horizontal = 20.dp),
        value = formField.value,
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.None,
            imeAction = ImeAction.Next,
        ),
        label = formField.label,
        errorText = stringResource(2132018896),
        isError = !formField.isValid,
        onValueChange = { state.eventSink(EditBuyingOptionScreen.Event.ValueChanged(formField, it)) },
    )
}

@Composable
fun EditBuyingOptionUiCheckboxField(
    state: EditBuyingOptionScreen.State,
    formField: EmptyFormField
) {
    FormCheckbox(
        modifier = Modifier.padding(horizontal = 20.dp),
        checked = false,
        onCheckedChange = { checked ->
            state.eventSink(EditBuyingOptionScreen.Event.CheckboxChanged(formField, checked))
        },
        text = null,
        style = SelectionStyle.SECONDARY,
    )
}

@Composable
fun EditBuyingOptionUiSwitchField(
    state: EditBuyingOptionScreen.State,
    formField: BuyingOptionItem
) {
    // Tapping the row and flipping the switch send the same SwitchToggled event. The event carries
    // no new value, so the switch only changes when formField.isChecked comes back changed.
    FormListItem(
        modifier = Modifier.padding(horizontal = 4.dp),
        headlineContent = { Text(text = formField.title) },
        supportingContent = { Text(text = formField.description) },
        onClick = { state.eventSink(EditBuyingOptionScreen.Event.SwitchToggled(formField)) },
        leadingContent = null,
        trailingContent = {
            Switch(
                checked = formField.isChecked,
                onCheckedChange = { state.eventSink(EditBuyingOptionScreen.Event.SwitchToggled(formField)) }
            )
        },
    )
}

@Composable
fun EditBuyingOptionUiRadioField(
    state: EditBuyingOptionScreen.State,
    formField: BuyingOptionStateItem
) {
    // An option is shown selected when its value equals selected's value. When selected is null,
    // no option is marked.
    Text(
        text = formField.title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        color = TextColors.secondary,
        style = TextStyles.body.bold(),
    )
    VerticalSpacer(8.dp)
    // Two options sit side by side, any other count is stacked vertically
    if (formField.options.size == 2) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives each of the two options half the row's width.
            formField.options.forEach { option ->
                FormRadioButton(
                    modifier = Modifier
                        .weight(1f)
                        .rippleClickable(
                            onClick = {
                                state.eventSink(EditBuyingOptionScreen.Event.OptionSelected(formField, option))
                            }
                        ),
                    text = option.label,
                    selected = formField.selected?.value == option.value,
                    size = SelectionControl.Defaults.size,
                    style = SelectionStyle.SECONDARY,
                )
            }
        }
    } else {
        formField.options.forEach { option ->
            FormRadioButton(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .rippleClickable(
                        onClick = {
                            state.eventSink(EditBuyingOptionScreen.Event.OptionSelected(formField, option))
                        }
                    ),
                text = option.label,
                selected = formField.selected?.value == option.value,
                size = SelectionControl.Defaults.size,
                style = SelectionStyle.SECONDARY,
            )
            // The spacer follows every option, including the last, before the caller's own 24dp
            // spacer.
            VerticalSpacer(8.dp)
        }
    }
}

@Composable
fun Separator(
    showSpacer: Boolean = true
) {
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        thickness = 1.dp,
        color = Palette.Border.Default,
    )
    // With showSpacer = false, the divider ends the block with no 24dp gap below it.
    if (showSpacer) {
        Spacer(modifier = Modifier.height(24.dp))
    }
}
