package st.babyli.babylist.feature.shop.cart.loading

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.feature.shop.cart.CartChildScreen
import unnamed.UiState

/** The cart's first child screen, shown until the cart has loaded. */
@Parcelize
data object CartLoadingScreen : CartChildScreen {
    data object State : UiState
}
