/*
 * Always returns the same State object, so the loading screen's presentation never changes.
 */
package st.babyli.babylist.feature.shop.cart.loading

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.presenter.Presenter

class CartLoadingPresenter : Presenter<CartLoadingScreen.State> {
  @Composable
  override fun present(): CartLoadingScreen.State {
    return CartLoadingScreen.State
  }
}
