/*
 * Click handler for a brand tile that reports one brandTileClicked analytics event when invoked.
 * It takes registry, user, share-type and flag context from the tracker's helper. Ad fields come
 * from the optional tile tracking data and grid placement from the optional position info. It adds
 * the brand's name, sponsored flag and id, and the screen. The tile and the position info may each
 * be null, but the brand is dereferenced and must be non-null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.StoreOrBrand;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class BrandTileTrackingAction implements Function0 {
    public final EventTracker utility;
    public final KoddiTracking tile;
    public final BrandTileTracking positionInfo;
    public final StoreOrBrand.Brand brand;
    public final AnalyticsEvents.EventLocation screen;

    public BrandTileTrackingAction(final EventTracker utility, final KoddiTracking tile, final BrandTileTracking positionInfo, final StoreOrBrand.Brand brand, final AnalyticsEvents.EventLocation screen) {
        this.utility = utility;
        this.tile = tile;
        this.positionInfo = positionInfo;
        this.brand = brand;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        final EventTracker utility = this.utility;
        final AnalyticsEvents avo = utility.avo;
        final AvoHelper avoHelper = utility.avoHelper;
        final int registryId = avoHelper.getRegistryId();
        final Boolean flagEnabled = avoHelper.featureFlags.isEnabled();
        final Integer currentUserId = avoHelper.getCurrentUserId();
        final AnalyticsEvents.ListType registryShareType = avoHelper.getRegistryShareType();
        final KoddiTracking tile = this.tile;
        // Without a tile, every ad field is null, including placement and event type, so a click
        // on a non-ad tile carries no ad data.
        final String auctionId = (tile != null) ? tile.auctionId : null;
        final String adId = (tile != null) ? tile.adId : null;
        final String campaignId = (tile != null) ? tile.campaignId : null;
        final AnalyticsEvents.AdPlacement brandTile = AnalyticsEvents.AdPlacement.BRAND_TILE;
        // A present tile marks the click as an ad click on the BRAND_TILE placement with CLICKED
        // as the event type.
        final AnalyticsEvents.AdPlacement adPlacement = (tile == null) ? null : brandTile;
        final Integer adPosition = (tile != null) ? tile.adPosition : null;
        final BrandTileTracking positionInfo = this.positionInfo;
        // Without position info, the full-list position, row, slot and column count are all sent
        // as null.
        final Integer positionInFullList = (positionInfo != null) ? positionInfo.getPositionInFullList() : null;
        final String creativeId = (tile != null) ? tile.creativeId : null;
        final AnalyticsEvents.AdEventType clicked = AnalyticsEvents.AdEventType.CLICKED;
        final AnalyticsEvents.AdEventType adEventType = (tile == null) ? null : clicked;
        final StoreOrBrand.Brand brand = this.brand;
        final String name = brand.getName();
        final boolean sponsored = brand.isSponsored();
        final Integer placementRow = (positionInfo != null) ? positionInfo.getPlacementRow() : null;
        final Integer placementSlotInRow = (positionInfo != null) ? positionInfo.getPlacementSlotInRow() : null;
        final Integer columnsInGrid = (positionInfo != null) ? positionInfo.getColumnsInGrid() : null;
        final Integer brandId = brand.getBrandId();
        final String bidId = (tile != null) ? tile.bidId : null;
        final AnalyticsEvents.EventLocation screen = this.screen;
        // Arguments are positional and several neighbours share a type (String ids, Integer
        // positions), so swapping two of them still compiles but sends wrong data.
        avo.brandTileClicked(screen, flagEnabled, currentUserId, registryId, registryShareType, auctionId, adId, adPlacement, campaignId, adPosition, positionInFullList, creativeId, adEventType, bidId, name, sponsored, placementRow, placementSlotInRow, columnsInGrid, brandId);
        return Unit.INSTANCE;
    }
}
