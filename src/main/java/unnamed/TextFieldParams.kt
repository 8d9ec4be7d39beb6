package unnamed

typealias TextFieldParams = androidx.compose.ui.text.input.TextFieldValue
