package unnamed

import androidx.compose.ui.graphics.Color

/** The backdrop behind an image being cropped. */
val cropBackgroundColor: Color = Color.Black
