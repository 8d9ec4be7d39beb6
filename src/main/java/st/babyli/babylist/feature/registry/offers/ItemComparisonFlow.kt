/*
 * Opens the compare-versions sheet for the item carried by a ShowCompareProductVersions event.
 * When that call returns a non-null result, it reloads the item list's first page and refreshes
 * the active registry in two separate coroutines of the given scope.
 */
package st.babyli.babylist.feature.registry.offers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.offers.RegistryOffersParentState.RegistryOffersParentEvent

class ItemComparisonFlow(
  private val handler: RegistryOffersOverlayHandler,
  private val event: RegistryOffersParentEvent,
  private val scope: CoroutineScope,
) {
  /**
   * The event must be a ShowCompareProductVersions, or the cast throws. This suspends until the
   * compare sheet returns; a null result means no reload happens.
   */
  suspend fun run() {
    val replaced = handler.regItemVersionLoader.openCompareVersions(
      item = (event as RegistryOffersParentEvent.ShowCompareProductVersions).regItem,
      overlayResultFlow = handler.buyItemsStore,
      location = handler.dialogState,
    )
    replaced?.let {
      // Two separate launches, so the list reload and the registry refresh run side by side and
      // neither waits for the other.
      scope.launch { handler.itemFetcher.loadFirstPage() }
      scope.launch { handler.registryRepository.refresh() }
    }
  }
}
