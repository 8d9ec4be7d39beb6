package st.babyli.babylist.feature.registry.details.registrantname

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNameScreen.State
import unnamed.AppTextField

@Composable
fun EditRegistrantNameUi(modifier: Modifier, state: State) {
    SaveToolbarScaffold(
        title = R.string.edit_registrant_name,
        modifier = modifier,
        state = state.saveToolbarState,
    ) { innerPadding ->
        innerPadding
    }
}

@Composable
fun NameField(
    @StringRes labelRes: Int,
    value: String,
    error: String?,
    imeAction: ImeAction,
    onValueChange: (String) -> Unit
) {
    // The field uses the error flag only to switch styling; the text comes from supportingText.
    AppTextField(
        value = value,
        onValueChange = onValueChange,
        label = stringResource(labelRes),
        isError = error != null,
        // Without an error the field still shows the "required" hint
        supportingText = error ?: stringResource(R.string.required_field),
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Words,
            imeAction = imeAction
        ),
        maxLines = 1,
    )
}
