package unnamed

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Button colours a caller starts from when it gives a button colours of its own ([BLButton]'s colors). */
object BLButtonColors {
    /** The neutral button: the default colours, to be given the caller's own with [withColors]. */
    val Neutral: ButtonColors
        @Composable get() = ButtonDefaults.buttonColors()
}

/** These colours with the given container and content colours (the disabled ones kept). */
fun ButtonColors.withColors(containerColor: Color, contentColor: Color): ButtonColors =
    copy(containerColor = containerColor, contentColor = contentColor)
