package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The height of a search field. */
enum class SearchFieldSize(val height: Dp) {
    Medium(56.dp),
}

/** How a search field stands out: Inverted is a white field on a coloured bar or background. */
enum class SearchFieldStyle(val container: Color) {
    Inverted(Color.White),
}

/**
 * A one-line search field: typing goes to [onValueChange], the keyboard's search action to
 * [onSearch] with the text, and the clear button (shown while there is text) to [onClear].
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    size: SearchFieldSize,
    style: SearchFieldStyle,
    value: String,
    placeholder: String,
    onClear: () -> Unit,
    onSearch: (String) -> Unit,
    onValueChange: (String) -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().height(size.height),
        placeholder = { Text(placeholder) },
        leadingIcon = leadingIcon,
        trailingIcon = if (value.isEmpty()) null else {
            { IconButton(onClick = onClear) { Icon(Icons.Default.Close, contentDescription = null) } }
        },
        singleLine = true,
        textStyle = AppTypography.input,
        shape = RoundedCornerShape(size.height / 2),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch(value) }),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = style.container,
            unfocusedContainerColor = style.container,
        ),
    )
}
