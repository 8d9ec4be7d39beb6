package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The design system's text field for a [TextFieldValue], with an optional [prefix] shown before
 * the input; [errorMessage] shows under the field while [isError] holds.
 */
@Composable
fun TextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    errorMessage: String = "",
    prefix: TextFieldPrefix? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    BLTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        isError = isError,
        errorText = errorMessage,
        visualTransformation = prefix ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions,
    )
}
