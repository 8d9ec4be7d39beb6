/*
 * Shows the snackbar visuals from a ShowSnackbar event on the given host. Any other event type
 * fails the cast.
 */
package st.babyli.babylist.feature.registry.offers

import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState.RegistryOffersParentEvent
import androidx.compose.material3.SnackbarHostState

class OfferActionDispatcher(
  private val handler: SnackbarHostState,
  private val event: RegistryOffersParentEvent,
) {
  suspend fun dispatch() {
    val snackbar = (event as RegistryOffersParentEvent.ShowSnackbar).snackbarVisuals
    handler.showSnackbar(snackbar)
  }
}
