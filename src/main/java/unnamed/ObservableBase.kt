package unnamed

import androidx.compose.ui.text.font.FontFamily

/**
 * Abstract subtype of FontFamily that declares no members of its own.
 */
abstract class ObservableBase : FontFamily()
