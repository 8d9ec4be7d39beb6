package unnamed

import android.graphics.drawable.ColorDrawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest

/** The image at [url], shown over a plain [placeholder] colour until it has loaded (a [RemoteImage]'s model). */
@Composable
fun imageModel(placeholder: Color, url: String?): ImageRequest =
    ImageRequest.Builder(LocalContext.current)
        .data(url)
        .placeholder(ColorDrawable(placeholder.toArgb()))
        .build()
