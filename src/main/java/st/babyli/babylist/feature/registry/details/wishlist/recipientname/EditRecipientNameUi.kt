/*
 * Draws the recipient-name form from the presenter's state inside the save toolbar scaffold. The
 * form has a single-line first-name field and a pair of radio rows for name visibility. Every
 * change is sent as an event through state.eventSink. The text and selection shown always come
 * from state, so what appears updates only when the presenter emits new state. While a save is
 * running, a loading dialog is drawn on top of the form.
 */
package st.babyli.babylist.feature.registry.details.wishlist.recipientname

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import unnamed.BLTextField
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.foundation.text.KeyboardOptions
import unnamed.LoadingDialog
import androidx.compose.ui.Modifier
import unnamed.RadioButtonSelectorRow
import unnamed.TextColors
import androidx.compose.material3.Text
import unnamed.AppTypography
import unnamed.VerticalSpacer
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource

@Composable
fun EditRecipientNameUi(
    modifier: Modifier,
    state: EditRecipientNameScreen.State,
) {
    // The form is still composed beneath the dialog while isLoading is true.
    if (state.isLoading) {
        LoadingDialog()
    }

    // The toolbar state passed in here comes from the presenter's toolbar presenter, so the save
    // action follows its rules.
    SaveToolbarScaffold(titleRes = R.string.recipient_name_title, modifier = modifier, state = state.saveToolbarState) {
        // The field shows state.firstName, so typed text appears only after the FirstNameUpdated
        // event has updated the presenter state.
        FirstNameField(
            firstName = state.firstName,
            firstNameError = state.firstNameError,
            onFirstNameChanged = { state.eventSink(EditRecipientNameScreen.Event.FirstNameUpdated(firstName = it)) },
        )
        GuestDisplayViewSection(
            isFirstNameVisible = state.isNameVisible,
            onFirstNameVisibilityChanged = { state.eventSink(EditRecipientNameScreen.Event.SetIsNameVisible(isNameVisible = it)) },
        )
    }
}

/**
 * The keyboard offers a Next action, capitalizes each word and is limited to one line.
 */
@Composable
fun FirstNameField(
    firstName: String,
    firstNameError: String?,
    onFirstNameChanged: (String) -> Unit,
) {
    // Error display depends only on firstNameError. Null shows no error state and empty error
    // text; any string, even empty, marks the field as errored.
    BLTextField(
        value = firstName,
        onValueChange = onFirstNameChanged,
        modifier = Modifier.padding(horizontal = 16.dp),
        label = stringResource(R.string.field_label_first_name),
        isError = firstNameError != null,
        errorText = firstNameError.orEmpty(),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next,
            capitalization = KeyboardCapitalization.Words,
        ),
        maxLines = 1,
    )
}

/**
 * Both rows come from one boolean, so exactly one is checked at any time. Selecting a row sends
 * true for visible or false for hidden, even if that row is already checked.
 */
@Composable
fun GuestDisplayViewSection(
    isFirstNameVisible: Boolean,
    onFirstNameVisibilityChanged: (Boolean) -> Unit,
) {
    VerticalSpacer(24.dp)

    Text(
        text = stringResource(R.string.visibility_heading),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = AppTypography.title,
        color = TextColors.primary,
    )
    // Spacing here separates the heading from the options, and the 24 dp above separates the
    // section from the name field.
    VerticalSpacer(12.dp)

    // Each onSelect lambda is remembered against the callback and is rebuilt only when a different
    // callback is passed in.
    RadioButtonSelectorRow(
        label = stringResource(R.string.visible_option),
        checked = isFirstNameVisible,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        onSelect = remember(onFirstNameVisibilityChanged) { { onFirstNameVisibilityChanged(true) } },
    )
    RadioButtonSelectorRow(
        label = stringResource(R.string.hidden_option),
        checked = !isFirstNameVisible,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        onSelect = remember(onFirstNameVisibilityChanged) { { onFirstNameVisibilityChanged(false) } },
    )
}
