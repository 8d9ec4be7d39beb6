package unnamed

typealias Modifier2 = androidx.compose.ui.Modifier
