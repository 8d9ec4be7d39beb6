package unnamed

typealias Alignment = androidx.compose.ui.Alignment
