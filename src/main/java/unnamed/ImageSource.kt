package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** Where a local image (a placeholder) comes from. */
sealed interface ImageSource {
    /** A drawable of the app. */
    data class ImageResourceId(@DrawableRes val id: Int) : ImageSource

    @Composable
    fun painter(): Painter = when (this) {
        is ImageResourceId -> painterResource(id)
    }
}

/** An image loaded from [url], showing [placeholder] until it has loaded (and if it fails). */
@Composable
fun RemoteImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: ImageSource? = null,
) = RemoteImage(
    model = url,
    contentDescription = contentDescription,
    modifier = modifier,
    placeholder = placeholder?.painter(),
    contentScale = contentScale,
)
