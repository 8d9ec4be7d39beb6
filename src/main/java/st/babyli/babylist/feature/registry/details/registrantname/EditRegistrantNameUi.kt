/*
 * Renders the two name fields inside the save toolbar scaffold and sends every text change to the
 * presenter through state.eventSink. Each field shows the error string that the presenter computed
 * for it.
 */
package st.babyli.babylist.feature.registry.details.registrantname

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNameScreen.Event
import st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNameScreen.State
import unnamed.BLTextField

@Composable
fun EditRegistrantNameUi(modifier: Modifier, state: State) {
    SaveToolbarScaffold(
        titleRes = R.string.edit_registrant_name,
        modifier = modifier,
        state = state.saveToolbarState,
    ) {
        Column(Modifier.padding(16.dp)) {
            // ImeAction.Next moves the keyboard on from first name, while the last name field
            // below finishes with Done.
            NameField(R.string.first_name, state.firstName, state.firstNameError, ImeAction.Next) {
                state.eventSink(Event.OnFirstNameChanged(it))
            }
            NameField(R.string.last_name, state.lastName, state.lastNameError, ImeAction.Done) {
                state.eventSink(Event.OnLastNameChanged(it))
            }
        }
    }
}

/**
 * Shows a single-line field that capitalizes each word. A null error becomes an empty error text,
 * so the field gets a string either way.
 */
@Composable
fun NameField(
    @StringRes labelRes: Int,
    value: String,
    error: String?,
    imeAction: ImeAction,
    onValueChange: (String) -> Unit
) {
    // The error flag switches the field to its error styling and shows the error text.
    BLTextField(
        value = value,
        onValueChange = onValueChange,
        label = stringResource(labelRes),
        isError = error != null,
        // Without an error the field shows the "required" hint
        errorText = error.orEmpty(),
        helperText = stringResource(R.string.required_field),
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Words,
            imeAction = imeAction
        ),
        maxLines = 1,
    )
}
