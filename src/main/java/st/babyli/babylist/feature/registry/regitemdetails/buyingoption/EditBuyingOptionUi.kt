/*
 * Renders the screen for editing one buying option from an EditBuyingOptionState and turns user
 * actions into Event objects passed to state.eventSink. EditBuyingOptionUi wraps the content in a
 * scaffold. EditBuyingOptionContent stacks an optional store logo, the form fields, an optional
 * headline and a delete button, and EditBuyingOptionUiFormFields picks a composable for each field
 * type. None of these composables keeps its own state: fields show values read from the state and
 * report edits as events, so what the user sees changes only once a new state arrives.
 */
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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.Event
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormField.CurrencyFormField
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormField.RadioFormField
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormField.SwitchFormField
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormField.URLFormField
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen.FormField.UnknownFormField
import unnamed.AppColors as Palette
import unnamed.AppTypography as TextStyles
import unnamed.BLTextField as FormTextField
import unnamed.BlScaffold as ScreenScaffold
import unnamed.TextColors
import unnamed.TextFieldPrefix
import unnamed.VerticalSpacer
import unnamed.isNotNullOrBlank
import unnamed.rippleClickable

@Composable
fun EditBuyingOptionUi(state: EditBuyingOptionScreen.EditBuyingOptionState, modifier: Modifier) {
    // System back and the toolbar navigation click both send Event.BackPressed, so whatever
    // consumes that event decides whether the screen closes; while this handler is composed, the
    // back press does not reach other handlers.
    BackHandler(onBack = { state.eventSink(Event.BackPressed) })

    // The save action and the content both receive the whole state, so they draw from the same
    // values and send to the same eventSink.
    ScreenScaffold(
        title = state.title,
        modifier = modifier,
        onNavigationClick = { state.eventSink(Event.BackPressed) },
        actions = { SaveBuyingOptionButton(state) },
        content = { EditBuyingOptionContent(state) },
    )
}

@Composable
fun EditBuyingOptionContent(state: EditBuyingOptionScreen.EditBuyingOptionState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Column {
            VerticalSpacer(20.dp)
            val storeName = state.logoStoreName
            val logoDomain = state.logoDomain
            // The logo block needs both values: a domain with a null or blank store name shows no
            // logo, no title and none of the separator that follows them.
            if (logoDomain.isNotNullOrBlank() && storeName.isNotNullOrBlank()) {
                EditBuyingOptionLogoAndTitle(logoDomain, storeName)
            }

            EditBuyingOptionUiFormFields(state)

            val heading = state.headline
            if (heading.isNotNullOrBlank()) {
                Text(
                    text = heading,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = TextColors.secondary,
                    style = TextStyles.body,
                )
                // When a headline and the delete button are both present, a 24dp gap and a divider
                // without its trailing spacer separate them. Without a headline, the button
                // follows the last form field's separator directly.
                if (state.showDeleteButton) {
                    VerticalSpacer(24.dp)
                    Separator(showSpacer = false)
                }
            }
        }

        // The delete button depends only on showDeleteButton, not on whether a headline was drawn.
        if (state.showDeleteButton) {
            DeleteBuyingOptionButton(onClick = { state.eventSink(Event.Delete) })
        }
    }

    // The spinner is emitted after the form, which stays composed while loading. This box only
    // adds a centered indicator and does not disable the fields.
    if (state.isLoading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}

@Composable
fun EditBuyingOptionLogoAndTitle(logoDomain: String, title: String) {
    Column {
        // The favicon is fetched from the https root of logoDomain by Coil's async painter. Tint
        // is Unspecified so the image keeps its own colors instead of being filled with the
        // content color, and it is clipped to a 32dp circle.
        Icon(
            painter = rememberAsyncImagePainter("https://$logoDomain/favicon.ico"),
            contentDescription = stringResource(R.string.edit_buying_option_ui_content_description),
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
            style = TextStyles.bodyBold,
        )
        // A 24dp gap plus Separator's divider and 24dp spacer gives the same spacing used between
        // form fields.
        VerticalSpacer(24.dp)
        Separator()
    }
}

@Composable
fun EditBuyingOptionUiFormFields(state: EditBuyingOptionScreen.EditBuyingOptionState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Fields render in the order of state.formFields. Each field is followed by 24dp, a divider
        // and another 24dp from Separator, so fields sit 48dp apart plus the line.
        state.formFields.forEach { formField ->

            when (formField) {
                is CurrencyFormField -> EditBuyingOptionUiCurrencyField(state, formField)
                is URLFormField -> EditBuyingOptionUiUrlField(state, formField)
                is UnknownFormField -> EditBuyingOptionUiCheckboxField(state, formField)
                is SwitchFormField -> EditBuyingOptionUiSwitchField(state, formField)
                is RadioFormField -> EditBuyingOptionUiRadioField(state, formField)
            }
            VerticalSpacer(24.dp)
            Separator()
        }
    }
}

@Composable
fun EditBuyingOptionUiCurrencyField(
    state: EditBuyingOptionScreen.EditBuyingOptionState,
    formField: CurrencyFormField,
) {
    // The focus manager is read here so the keyboard's Done action can clear focus and close the
    // keyboard.
    val focusManager = LocalFocusManager.current
    // The "$" prefix is only a visual transformation: typing 12 shows $12, but the event carries
    // "12". The shown value is formField.textValue, so typed text appears only after the state
    // returns it. The error text shows when the field's isValid flag is false.
    FormTextField(
        modifier = Modifier.padding(horizontal = 20.dp),
        value = formField.textValue,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        visualTransformation = TextFieldPrefix("$", SpanStyle()),
        label = formField.label,
        errorText = stringResource(R.string.error_text),
        isError = !formField.isValid,
        onValueChange = { state.eventSink(Event.FormFieldUpdated.CurrencyFieldUpdated(formField.name, it)) },
        maxLines = 1,
    )
}

@Composable
fun EditBuyingOptionUiUrlField(
    state: EditBuyingOptionScreen.EditBuyingOptionState,
    formField: URLFormField,
) {
    // URLs are not auto-capitalized, and the keyboard offers Next rather than Done. Unlike the
    // currency field, no line limit is set. Edits go out under the field's name, and the text
    // shown comes back through textValue.
    FormTextField(
        modifier = Modifier.padding(horizontal = 20.dp),
        value = formField.textValue,
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.None,
            imeAction = ImeAction.Next,
        ),
        label = formField.label,
        errorText = stringResource(R.string.error_text_06d0),
        isError = !formField.isValid,
        onValueChange = { state.eventSink(Event.FormFieldUpdated.UrlFieldUpdated(formField.name, it)) },
    )
}

@Composable
fun EditBuyingOptionUiCheckboxField(
    state: EditBuyingOptionScreen.EditBuyingOptionState,
    formField: UnknownFormField
) {
    // An unknown field has no name to report a change under: its box is drawn unchecked only.
    Checkbox(
        modifier = Modifier.padding(horizontal = 20.dp),
        checked = false,
        onCheckedChange = null,
    )
}

@Composable
fun EditBuyingOptionUiSwitchField(
    state: EditBuyingOptionScreen.EditBuyingOptionState,
    formField: SwitchFormField
) {
    // Tapping the row and flipping the switch both send the flipped value; the switch only
    // changes when formField.selected comes back changed.
    ListItem(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .rippleClickable(onClick = { state.eventSink(Event.FormFieldUpdated.SwitchFormFieldUpdated(formField.name, !formField.selected)) }),
        headlineContent = { Text(text = formField.label) },
        supportingContent = { Text(text = formField.body) },
        leadingContent = null,
        trailingContent = {
            Switch(
                checked = formField.selected,
                onCheckedChange = { state.eventSink(Event.FormFieldUpdated.SwitchFormFieldUpdated(formField.name, it)) }
            )
        },
    )
}

@Composable
fun EditBuyingOptionUiRadioField(
    state: EditBuyingOptionScreen.EditBuyingOptionState,
    formField: RadioFormField
) {
    // The label sits above the options and is drawn even when the list of options is empty.
    Text(
        text = formField.label,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        color = TextColors.secondary,
        style = TextStyles.bodyBold,
    )
    VerticalSpacer(8.dp)
    // Two options sit side by side, any other count is stacked vertically
    if (formField.options.size == 2) {
        // Each of the two options gets weight 1f, so they split the row width equally.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An option counts as selected when its value equals the value of formField.selected.
            // A null selection marks none, and the same comparison is used in the stacked layout
            // below.
            formField.options.forEach { option ->
                EditBuyingOptionRadio(
                    modifier = Modifier
                        .weight(1f)
                        .rippleClickable(
                            onClick = {
                                state.eventSink(Event.FormFieldUpdated.RadioFormFieldUpdated(formField.name, option))
                            }
                        ),
                    text = option.label,
                    selected = formField.selected?.value == option.value,
                )
            }
        }
    } else {
        // This branch covers one option, three or more, and an empty list, which leaves only the
        // label and the 8dp gap.
        formField.options.forEach { option ->
            EditBuyingOptionRadio(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .rippleClickable(
                        onClick = {
                            state.eventSink(Event.FormFieldUpdated.RadioFormFieldUpdated(formField.name, option))
                        }
                    ),
                text = option.label,
                selected = formField.selected?.value == option.value,
            )
            // Each stacked option is followed by an 8dp gap, including the last one, before the
            // caller's 24dp spacer.
            VerticalSpacer(8.dp)
        }
    }
}

@Composable
fun Separator(
    showSpacer: Boolean = true
) {
    // The divider is inset 20dp on each side, matching the horizontal padding of the fields.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        thickness = 1.dp,
        color = Palette.border.divider,
    )
    // Callers pass false when something else supplies the spacing below the line, as with the
    // delete button.
    if (showSpacer) {
        Spacer(modifier = Modifier.height(24.dp))
    }
}
