/*
 * Defines the parcelable, argument-free shipping-preferences screen and its UI state, which
 * defaults to a loading menu state.
 */
package st.babyli.babylist.feature.menu.child.shippingprefs

import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import unnamed.MenuState

@Parcelize
data object ShippingPreferencesScreen : Screen {
    data class State(
        val state: MenuState = MenuState(isLoading = true)
    ) : CircuitUiState
}
