package unnamed

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The one field for a phone number or an email address, drawn from its controller's [state]: the
 * value, the error under it, and phone formatting while the value reads as a phone number. The
 * keyboard's done action submits.
 */
@Composable
fun PhoneOrEmailInput(
    state: ContactInputController.State,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTypography.body,
) {
    BLTextField(
        value = state.value,
        onValueChange = state.onValueChanged,
        modifier = modifier,
        isError = state.error != null,
        errorText = state.error.orEmpty(),
        visualTransformation = if (state.applyPhoneFormatting) PhoneVisualTransformation else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { state.onSubmit() }),
        singleLine = true,
        textStyle = textStyle,
    )
}

/**
 * Shows the digits as the device's country writes a phone number; the value itself stays digits.
 */
object PhoneVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val formatted = PhoneFormatter.format(digits)
        // Maps each digit's place to the place of the same digit in the formatted text.
        val digitPlaces = formatted.indices.filter { formatted[it].isDigit() }
        // A formatting that adds or drops digits cannot be mapped back, so the value shows as is.
        if (digitPlaces.size != digits.length) return TransformedText(text, OffsetMapping.Identity)
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                if (offset >= digitPlaces.size) formatted.length else digitPlaces[offset]

            override fun transformedToOriginal(offset: Int): Int =
                digitPlaces.count { it < offset }.coerceAtMost(digits.length)
        }
        return TransformedText(AnnotatedString(formatted), mapping)
    }
}
