package unnamed

import st.babyli.babylist.model.StoreOrBrand
import st.babyli.babylist.utility.EventTracker

/**
 * The brand tiles' event sink. A click on a tile reports the tile's click (its ad ids and grid
 * position) once per brand list, then hands the clicked brand to the caller's click callback.
 */
class BrandTileClickHandler(
    private val presenter: BrandTilesPresenter,
    private val brands: List<StoreOrBrand.Brand>,
    private val clickedBrands: MutableSet<String>,
) : (BrandTilesEvent) -> Unit {

    override fun invoke(event: BrandTilesEvent) {
        when (event) {
            is BrandTilesEvent.BrandClicked -> {
                // The tile's tracked copy (with its grid position) is the one at the clicked index.
                val brand = brands.getOrNull(event.index) ?: event.storeOrBrand as? StoreOrBrand.Brand
                if (brand != null && clickedBrands.add(brand.url)) {
                    EventTracker.runTracking(
                        BrandTileTrackingAction(
                            presenter.analytics,
                            brand.koddiTracking,
                            brand.brandTileTracking,
                            brand,
                            presenter.trackingEvents,
                        ),
                    )
                }
                presenter.onBrandClick?.invoke(event.storeOrBrand)
            }
        }
    }
}
