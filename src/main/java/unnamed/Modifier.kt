package unnamed

typealias Modifier = androidx.compose.ui.Modifier
