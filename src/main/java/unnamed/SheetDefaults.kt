package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The app's bottom sheets: the scrim behind an open sheet and the sheet's rounded top. */
object SheetDefaults {
    val scrimColor = Color.Black.copy(alpha = 0.32f)
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
}
