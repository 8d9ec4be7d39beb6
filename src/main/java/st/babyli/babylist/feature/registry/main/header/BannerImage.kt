package st.babyli.babylist.feature.registry.main.header

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import unnamed.RemoteImage

/** The registry header's banner: the registry's cover image across the header's width. */
@Composable
fun BannerImage(url: String) {
    RemoteImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().aspectRatio(2f),
        contentScale = ContentScale.Crop,
    )
}
