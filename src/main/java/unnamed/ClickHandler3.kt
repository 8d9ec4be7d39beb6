/*
 * Runs one of three callbacks, chosen by variant. Variant 0 handles a health banner event for a
 * HealthBannerPresenter, variant 1 passes a selected quantity to a loaded mark-as-purchased
 * overlay, and any other value moves a text cursor to a dragged position. Both target and the
 * argument are cast to the types that the variant expects, so a mismatched pair fails with a
 * ClassCastException. Variant 0 returns Unit after it handles a Click and null otherwise, while
 * the other variants always return Unit.
 */
package unnamed

import android.net.Uri
import st.babyli.babylist.api.model.BabylistHealthCtaProductType
import st.babyli.babylist.feature.healthbanner.HealthBannerPresenter
import st.babyli.babylist.feature.healthbanner.HealthBannerScreen
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.QuantitySelected
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.CircuitUiState

/** Handles the callback selected by [variant] for [target]. */
class ClickHandler3(val target: Any, val variant: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val presenter = target as HealthBannerPresenter
                val event = p1 as HealthBannerScreen.Event
                var unit: Unit? = null
                if (event == HealthBannerScreen.Event.Click) {
                    val navigator = presenter.navigator
                    val tracker = presenter.tracker
                    val screen = presenter.screen
                    val analyticsScreen = screen.analyticsScreen
                    val productType = screen.productType
                    val trackingLabel = presenter.trackingLabel.value
                    // Every Click is tracked and the banner dismissed before any navigation,
                    // whichever destination follows.
                    EventTracker.runTracking(HealthCtaClickEvent(analyticsScreen, trackingLabel, tracker))
                    presenter.onDismiss.invoke()
                    // Two settings choose the routing. With insurance disabled,
                    // productRoutingEnabled decides between always opening the health store and
                    // routing by product type. With insurance enabled, a stored insurance
                    // selection leads to web stores keyed by state and insurance, and no selection
                    // leads to in-app routes.
                    if (!presenter.insuranceEnabled) {
                        if (!presenter.productRoutingEnabled) {
                            navigator.navigate(NavCommand.Open(Destination.HealthStore), null)
                        } else {
                            when (productType) {
                                BabylistHealthCtaProductType.BreastPump ->
                                    navigator.navigate(NavCommand.Open(Destination.HealthStore), null)
                                BabylistHealthCtaProductType.MilkBags,
                                BabylistHealthCtaProductType.Parts ->
                                    navigator.navigate(NavCommand.Open(Destination.SuppliesStore), null)
                                else -> {
                                    // A product type outside BreastPump, MilkBags and Parts
                                    // returns null after noMatch, without navigating and without
                                    // reaching the Unit assignment.
                                    WhenBranches.noMatch()
                                    return unit
                                }
                            }
                        }
                    } else if (presenter.hasInsuranceSelection()) {
                        when (productType) {
                            BabylistHealthCtaProductType.BreastPump -> {
                                // If insuranceSelection returns null here, nothing navigates, yet
                                // the handler still falls through to return Unit.
                                val selection = presenter.insuranceSelection()
                                if (selection != null) {
                                    val stateId = selection.stateId.toString()
                                    val insuranceId = selection.insuranceId.toString()
                                    val url = HealthUrls.pumpStoreUrl(stateId, insuranceId)
                                    navigator.navigate(NavCommand.Open(Destination.WebPage(url)), null)
                                }
                            }
                            BabylistHealthCtaProductType.MilkBags ->
                                navigator.navigate(NavCommand.Open(Destination.HealthStore), null)
                            BabylistHealthCtaProductType.Parts -> {
                                val selection = presenter.insuranceSelection()
                                if (selection != null) {
                                    val stateId = selection.stateId.toString()
                                    val insuranceId = selection.insuranceId.toString()
                                    val baseUrl = HealthUrls.baseUrl
                                    // The parts URL extends baseUrl with path segments and query
                                    // parameters; for example state 5 and insurance 12 give
                                    // baseUrl/health/parts/dme-store?state_id=5&insurance_id=12,
                                    // with Uri encoding the values.
                                    val url = Uri.parse(baseUrl).buildUpon().appendPath("health")
                                        .appendPath("parts").appendPath("dme-store")
                                        .appendQueryParameter("state_id", stateId)
                                        .appendQueryParameter("insurance_id", insuranceId).build().toString()
                                    navigator.navigate(NavCommand.Open(Destination.WebPage(url)), null)
                                }
                            }
                            else -> {
                                WhenBranches.noMatch()
                                return unit
                            }
                        }
                    } else {
                        when (productType) {
                            BabylistHealthCtaProductType.BreastPump ->
                                navigator.navigate(BreastPumpRoute.instance, null)
                            BabylistHealthCtaProductType.MilkBags ->
                                navigator.navigate(NavCommand.Open(Destination.HealthStore), null)
                            BabylistHealthCtaProductType.Parts ->
                                navigator.navigate(NavCommand.Open(Destination.SuppliesStore), null)
                            else -> {
                                WhenBranches.noMatch()
                                return unit
                            }
                        }
                    }
                    // Reached after every handled Click branch, including those where a null
                    // selection meant no navigation, so the caller gets Unit.
                    unit = Unit
                } else {
                    // Events other than Click go to noMatch, and the handler then returns null.
                    WhenBranches.noMatch()
                }
                return unit
            }
            1 -> {
                val content = target as MarkAsPurchasedOverlayScreen.UiState.Loaded
                val quantity = p1 as Int
                // The chosen quantity is wrapped in QuantitySelected and given to the loaded
                // state's event callback.
                content.onEvent.invoke(QuantitySelected(quantity))
                return Unit
            }
            else -> {
                val dragTarget = target as CursorDragTarget
                val position = p1 as PackedOffset2
                val textLayout = dragTarget.textLayout
                // The position is used as it arrives unless the text layout has attached
                // coordinates, in which case it is first converted into the layout's local space.
                var offset = position.value
                val coordinates = textLayout.coordinates()
                if (coordinates != null && coordinates.isAttached()) {
                    offset = coordinates.toLocal(offset)
                }
                val index = dragTarget.textLayout.offsetForPosition(offset, true)
                // A negative index means no character position was found, so the selection stays
                // unchanged, but the cursor handle is still shown at the offset.
                if (index >= 0) {
                    // A collapsed range from index to index places the cursor without selecting
                    // any text.
                    dragTarget.selection.update(TextRanges.range(index, index))
                }
                dragTarget.handles.show(HandleKind.Cursor, offset)
                return Unit
            }
        }
    }
}
