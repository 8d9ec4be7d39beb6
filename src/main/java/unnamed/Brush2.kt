package unnamed

/** Compose's font family under the name its callers use. */
typealias Brush2 = androidx.compose.ui.text.font.FontFamily
