package unnamed

typealias Color2 = androidx.compose.ui.graphics.Color
