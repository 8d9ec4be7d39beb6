package unnamed

import androidx.compose.ui.graphics.Color
import java.util.Locale

/** Formats a colour as six hex digits (RRGGBB), as image urls' bg parameter takes it. */
object ColorHexFormatter {
    /**
     * [color] is a Compose colour's packed value. Each channel is scaled to 0-255 and the alpha
     * is dropped: red 1.0, green 0.5, blue 0 gives "FF7F00".
     */
    fun toHexString(color: Long): String {
        val value = Color(color.toULong())
        return String.format(
            Locale.ROOT,
            "%02X%02X%02X",
            (value.red * 255.0f).toInt(),
            (value.green * 255.0f).toInt(),
            (value.blue * 255.0f).toInt(),
        )
    }
}
