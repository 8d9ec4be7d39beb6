/*
 * Holds every argument of one ImageCard call so the call can be replayed later as a (Composer,
 * Int) -> Unit function.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

class ImageContentLambda(
  private val model: Any?,
  private val contentDescription: String,
  private val modifier: Modifier,
  private val alignment: Alignment,
  private val contentScale: PackedFloatOp,
  private val alpha: Float,
  private val colorFilter: ColorFilterHolder?,
  private val imageConfig: ImageConfig?,
  private val transform: RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>,
  private val changedFlags: Int,
  private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // The flags passed on come from the stored changedFlags with bit 0 set and then packBits, not
    // from the changed argument.
    ImageCard(
      model, contentDescription, modifier, alignment, contentScale,
      alpha, colorFilter, imageConfig,
      composer, changedFlags.or(1).packBits(), defaultFlags,
    )
  }
}
