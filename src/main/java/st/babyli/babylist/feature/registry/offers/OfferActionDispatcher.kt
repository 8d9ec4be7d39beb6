package st.babyli.babylist.feature.registry.offers

import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState.RegistryOffersParentEvent
import unnamed.SnackbarQueue

class OfferActionDispatcher(
  private val handler: SnackbarQueue,
  private val event: RegistryOffersParentEvent,
) {
  suspend fun dispatch() {
    // Only ShowSnackbar events are accepted; any other event type throws ClassCastException.
    val snackbar = (event as RegistryOffersParentEvent.ShowSnackbar).snackbar
    handler.show(snackbar)
  }
}
