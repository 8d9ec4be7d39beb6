package E1

/** Compose's AnnotatedString. */
typealias b_2 = androidx.compose.ui.text.AnnotatedString
