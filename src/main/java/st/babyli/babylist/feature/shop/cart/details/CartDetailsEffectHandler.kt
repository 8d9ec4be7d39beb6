/*
 * Performs the one side effect held by a single Effect value: a short toast with the effect's
 * message, a jump of the list to an index, or an overlay shown on the host.
 */
package st.babyli.babylist.feature.shop.cart.details

import android.content.Context
import android.widget.Toast
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen.Effect
import androidx.compose.foundation.lazy.LazyListState as ImageListScope
import com.slack.circuit.overlay.OverlayHost as LocalContextHolder

class CartDetailsEffectHandler(
  private val event: Effect,
  private val context: Context,
  private val listScope: ImageListScope,
  private val navigator: LocalContextHolder,
) {
  /**
   * Suspends so that scrolling and overlay display can finish, and any result the overlay returns
   * is ignored.
   */
  suspend fun handle() {
    when (event) {
      is Effect.ShowToast -> {
        Toast
          .makeText(
            context,
            event.message,
            Toast.LENGTH_SHORT,
          )
          .show()
      }
      is Effect.ScrollToOutOfStock -> {
        // Jumps straight to the item without animating.
        listScope.scrollToItem(event.index)
      }
      is Effect.ShowOverlay -> {
        navigator.show(event.overlay)
      }
    }
  }
}
