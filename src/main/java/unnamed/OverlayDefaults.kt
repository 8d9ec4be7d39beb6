package unnamed

import androidx.compose.ui.graphics.Color

/** Colours the app's alert overlays use unless a caller gives others. */
object OverlayDefaults {
    /** black_text: the colour of an overlay's plain (dismissing) action. */
    val background = Color(0xFF000000)
}
