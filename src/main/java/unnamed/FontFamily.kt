package unnamed

/** A font family of the hosted events' font options (Compose's FontFamily). */
typealias FontFamily = androidx.compose.ui.text.font.FontFamily
