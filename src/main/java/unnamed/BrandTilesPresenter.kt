/*
 * Turns a flow of brands into tile state. Each brand gets grid-position tracking, impressions are
 * reported once per placement and tracking id, and clicks go to a handler built from the same
 * list. present collects the flow, derives the tracked list, and fires impressions in an effect
 * keyed on that list. It then returns the list with the click handler as the event sink.
 * Impression dedup lives in the injected trackedKeys, while clicks use a set that is renewed with
 * each list.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import st.babyli.babylist.api.model.BrandsPlacement
import st.babyli.babylist.model.StoreOrBrand
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.presenter.Presenter

/**
 * The assisted parameters come from the caller through Factory, while analytics and trackedKeys
 * are supplied by injection.
 */
class BrandTilesPresenter @AssistedInject constructor(
    @Assisted val brands: Flow<List<StoreOrBrand.Brand>>,
    @Assisted val trackingEvents: AnalyticsEvents.EventLocation,
    @Assisted val placement: BrandsPlacement,
    @Assisted val onBrandClick: ((StoreOrBrand) -> Unit)?,
    val analytics: EventTracker,
    val trackedKeys: ClearedDownstreamState,
) : Presenter<BrandTilesState> {

    @AssistedFactory
    interface Factory {
        fun create(
            brands: Flow<List<StoreOrBrand.Brand>>,
            trackingEvents: AnalyticsEvents.EventLocation,
            placement: BrandsPlacement,
            onBrandClick: ((StoreOrBrand) -> Unit)?,
        ): BrandTilesPresenter
    }

    @Composable
    override fun present(): BrandTilesState {
        // Starts empty until the flow emits, so the first composition yields no tiles and no
        // impressions.
        val brandList by brands.collectAsState(emptyList())
        val brandsWithTracking = remember(brandList) {
            if (brandList.isEmpty()) {
                emptyList()
            } else {
                // Tiles are laid out four per row.
                brandList.mapIndexed { index, brand ->
                    brand.copy(
                        brandTileTracking =
                            BrandTileTracking(
                                index + 1,
                                index / 4 + 1,
                                index % 4 + 1,
                                4,
                            ),
                    )
                }
            }
        }

        // A fresh set is made whenever the brand list changes, so click tracking restarts for each
        // new list.
        val trackedBrands = remember(brandList) { mutableSetOf<String>() }

        // Reruns whenever the tracked list changes, and the dedup below keeps a repeated list from
        // reporting the same impressions again.
        LaunchedEffect(brandsWithTracking) {
            if (brandsWithTracking.isNotEmpty()) {
                brandsWithTracking
                    .filter {
                        // Only brands that carry both tile tracking and ad tracking can be
                        // reported.
                        it.brandTileTracking != null && it.koddiTracking != null
                    }
                    .filter { brand ->
                        val trackingId = brand.koddiTracking?.trackingId
                        // Each placement and tracking id is reported only once.
                        trackingId != null && !trackingId.isBlank() &&
                            trackedKeys.keys.add("${placement.value}:$trackingId")
                    }
                    .forEach { brand ->
                        val koddiTracking = brand.koddiTracking ?: return@forEach
                        // These repeat the first filter's checks so the values can be used as
                        // non-null.
                        val brandTileTracking = brand.brandTileTracking ?: return@forEach
                        // Each remaining brand produces one BrandTileTrackingAction carrying its
                        // ad tracking, grid position and event location.
                        EventTracker.runTracking(
                            BrandTileTrackingAction(
                                analytics,
                                koddiTracking,
                                brandTileTracking,
                                brand,
                                trackingEvents,
                            ),
                        )
                    }
            }
        }

        // Rebuilt when the list, the presenter or the click-tracking set changes, so the handler
        // works on the list currently shown.
        val brandTileClickHandler =
            remember(brandsWithTracking, this, trackedBrands) {
                BrandTileClickHandler(this, brandsWithTracking, trackedBrands)
            }
        return BrandTilesState(
            brands = brandsWithTracking,
            eventSink = brandTileClickHandler,
        )
    }
}
