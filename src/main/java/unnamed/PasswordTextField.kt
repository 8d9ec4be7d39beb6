/*
 * Lays out a secure text field in a column: an optional caption above it showing value, then the
 * field, then a footer. When readOnly is true, the field gets error semantics and the error cursor
 * colour.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun PasswordTextField(
    fieldScope: TextInputState,
    modifier: Modifier,
    value: String,
    enabled: Boolean,
    onValueChange: () -> Unit,
    readOnly: Boolean,
    label: String,
    supportingText: String = "",
    isError: Boolean = true,
    keyboardOptions: ImeChoice?,
    interactionSourceArg: ImeActionHandler,
    colors: FieldColors,
    interactionSource: InteractionTracker = remember { InteractionTrackerImpl() },
) {
    // An animated colour derived from the colours and the error, read-only and interaction state;
    // its packed value styles the field text.
    val textColor = animatedTextColor(colors, isError, readOnly, interactionSource).value.packed

    Column(modifier = modifier) {
        // The caption and its 6-unit spacer appear only when value is non-empty.
        if (value.isNotEmpty()) {
            val labelStyle = labelTextStyle(ColorPalette.labelToken)
            BasicText(value, null, colors.labelColor, 0L, null, 0L, null, 0L, 0, false, 2, 0, null, labelStyle)
            Spacer(6.0F)
        }

        val baseModifier = Modifier.fillMaxWidth(1.0F).let {
            if (readOnly) {
                it.semantics(false, ErrorSemantics(label))
            } else it
        }

        val fieldStyle = fieldTextStyle(ColorPalette.fieldToken, textColor)

        // Falls back to code 1 when keyboardOptions is null.
        val keyboard = KeyboardConfig(0, 7, keyboardOptions?.code ?: 1)

        // enabled is passed as 0 when true and as 1 when false.
        BasicSecureTextField(
            fieldScope,
            baseModifier,
            isError,
            fieldStyle,
            keyboard,
            interactionSourceArg,
            interactionSource,
            SolidColorBrush(if (readOnly) colors.errorCursorColor else colors.cursorColor),
            DisableCutCopy(colors, readOnly, interactionSource, onValueChange, enabled),
            if (!enabled) 1 else 0,
            '\u0000',
            null,
        )

        // The footer receives readOnly together with both the supporting and the error-message
        // colours.
        InputFieldFooter(
            readOnly,
            label,
            supportingText,
            colors.supportingColor,
            colors.errorMessageColor,
        )
    }
}
