@file:JvmName("TextFieldValues")

package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A text field's value with its selection from [selectionStart] to [selectionEnd], for the Java
 * event handlers (Java cannot call TextFieldValue's constructors, which take a TextRange value).
 */
fun textFieldValue(text: String, selectionStart: Int, selectionEnd: Int): TextFieldValue =
    TextFieldValue(text, TextRange(selectionStart, selectionEnd))
