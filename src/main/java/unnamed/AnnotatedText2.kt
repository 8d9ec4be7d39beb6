package unnamed

typealias AnnotatedText2 = androidx.compose.ui.text.AnnotatedString
