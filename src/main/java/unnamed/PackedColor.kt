package unnamed

typealias PackedColor = androidx.compose.ui.graphics.Color
