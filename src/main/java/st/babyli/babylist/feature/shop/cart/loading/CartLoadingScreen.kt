package st.babyli.babylist.feature.shop.cart.loading

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.shop.cart.CartChildScreen
import com.slack.circuit.runtime.CircuitUiState

/** The cart's first child screen, shown until the cart has loaded. */
@Parcelize
data object CartLoadingScreen : CartChildScreen {
    data object State : CircuitUiState
}
