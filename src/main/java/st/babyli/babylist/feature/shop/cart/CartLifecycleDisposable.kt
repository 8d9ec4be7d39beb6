/*
 * Detaches a CartStartObserver from the lifecycle owner it was added to, as the result handed back
 * to a Compose DisposableEffect.
 */
package st.babyli.babylist.feature.shop.cart

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import unnamed.CartStartObserver

/**
 * Helper class to dispose cart lifecycle observer properly
 */
class CartLifecycleDisposable(
  private val lifecycleOwner: LifecycleOwner,
  private val observer: CartStartObserver,
) : DisposableEffectResult {
  override fun dispose() {
    lifecycleOwner.lifecycle.removeObserver(observer)
  }
}
