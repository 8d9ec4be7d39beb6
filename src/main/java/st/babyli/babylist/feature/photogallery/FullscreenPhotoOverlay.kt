/*
 * Shows one photo across the screen's width over an inverse-surface backdrop until the close
 * button finishes the overlay with Unit. The overlay holds only the image url, and Coil loads the
 * picture asynchronously from it.
 */
package st.babyli.babylist.feature.photogallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import unnamed.AppColors
import unnamed.BLIcons

/**
 * A gallery photo opened over the screen (the compiled OverlayContentLambda4's first case): the
 * photo across the width, a round close button at its corner that closes the overlay.
 */
class FullscreenPhotoOverlay(private val url: String) : Overlay<Unit> {
    @Composable
    override fun Content(navigator: OverlayNavigator<Unit>) {
        // The outer box fills the screen and centres the inner box, so the photo sits in the
        // middle with backdrop above and below it.
        Box(Modifier.fillMaxSize().background(AppColors.surfaceInverse), contentAlignment = Alignment.Center) {
            Box(Modifier.fillMaxWidth()) {
                // FillWidth scales the photo to the full width, and the intrinsic height makes the
                // inner box only as tall as the scaled picture.
                Image(rememberAsyncImagePainter(url), null, Modifier.fillMaxWidth().height(IntrinsicSize.Min), contentScale = ContentScale.FillWidth)
                // The button is aligned to the inner box, so it sits at the photo's top right
                // corner rather than the screen's: inset 12 dp, a 24 dp circle holding a 16 dp
                // icon.
                IconButton(
                    onClick = { navigator.finish(Unit) },
                    modifier = Modifier.align(Alignment.TopEnd).padding(12.dp).size(24.dp).background(AppColors.surface.primary, CircleShape),
                ) { BLIcons.Close(Modifier.size(16.dp)) }
            }
        }
    }
}
