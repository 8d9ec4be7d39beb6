/*
 * Opens the compare-versions overlay for a registry item whose product has a replacement, and
 * turns the overlay's closing action into a registry change. openCompareVersions builds a
 * CompareProductVersionsScreen from the item. It hands the overlay made by the injected factory to
 * the given LoadStateFlow and suspends until a result comes back.
 */
package st.babyli.babylist.feature.compareproductversions

import javax.inject.Inject
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.toProductTransitionType
import unnamed.AnalyticsEvents
import unnamed.LoadStateFlow
import timber.log.Timber
import unnamed.RegistryChange

class CompareProductVersionsNavigator @Inject internal constructor(
  private val navigator: CompareProductVersionsOverlay.OverlayFactory,
) {
  suspend fun openCompareVersions(
    item: RegItem,
    overlayResultFlow: LoadStateFlow,
    location: AnalyticsEvents.EventLocation,
  ): RegistryChange? {
    // Without a replacement product id there is nothing to compare, so the call logs an error and
    // returns null before any overlay is shown.
    val replacementId = item.transitionReplacementProductId
      ?: return null.apply { Timber.e("RegItem's transitionReplacementProductId was null") }

    val screen = CompareProductVersionsScreen(
      location = location,
      oldProductId = item.productId,
      oldEstRetailerCost = item.priceDisplay.priceDouble,
      newProductId = replacementId,
      oldOrderItemId = item.id,
      type = (item.bannerCallout?.eventProductTransitionType).toProductTransitionType(),
    )

    // Only ItemReplaced yields a change, wrapping the new item; Dismiss and a null result both end
    // with null, meaning the registry is left as it was.
    return when (val result = overlayResultFlow.dispatchDialogEvent(navigator.create(screen))) {
      CompareProductVersionsOverlay.Action.Dismiss -> null
      is CompareProductVersionsOverlay.Action.ItemReplaced -> RegistryChange.ItemReplaced(result.newItem)
      null -> null
    }
  }
}
