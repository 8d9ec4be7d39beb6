/*
 * Adds a Modifier extension that appends an ImagePainterElement. By default the image is centred,
 * fully opaque and has no colour filter.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

object ImagePainterModifiers {

  fun Modifier.withPainter(
    painter: Painter,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null
  ): Modifier = then(
    ImagePainterElement(
      painter = painter,
      alignment = alignment,
      contentScale = contentScale,
      alpha = alpha,
      colorFilter = colorFilter
    )
  )
}
