/*
 * Waits five seconds while suspended, then restores optionsState to the presenter's default
 * options.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import kotlinx.coroutines.delay

suspend fun ShareReservationOverlayPresenter.markAsPurchasedDelayedReset() {
  delay(5000)
  optionsState.value = ShareReservationOverlayPresenter.defaultOptions
}
