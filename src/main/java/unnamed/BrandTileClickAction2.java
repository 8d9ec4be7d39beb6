/*
 * Zero-argument callback that reports a click on a brand tile as an ad event. The constructor
 * captures the tracker, the ad tracking data, the tile's grid position, the brand and the screen.
 * Invoke reads them all, replaces missing ad identifiers with empty strings, and sends one CLICKED
 * event with the BRAND_TILE placement.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.StoreOrBrand;
import st.babyli.babylist.utility.EventTracker;

public final class BrandTileClickAction2 implements Function0 {
   public final EventTracker analytics;
   public final StoreOrBrand.Brand brand;
   public final KoddiTracking brandItem;
   public final AnalyticsEvents.EventLocation screen;
   public final BrandTileTracking tilePosition;

   public BrandTileClickAction2(EventTracker eventTracker, KoddiTracking brandTracking, BrandTileTracking brandTileTracking, StoreOrBrand.Brand brand, AnalyticsEvents.EventLocation location) {
      this.analytics = eventTracker;
      this.brandItem = brandTracking;
      this.tilePosition = brandTileTracking;
      this.brand = brand;
      this.screen = location;
   }

   @Override
   public final Object invoke() {
      AnalyticsEvents events = this.analytics.avo;
      KoddiTracking tracking = this.brandItem;
      String adUnitId = tracking.adUnitId;
      String creativeId = "";
      // Null identifiers become empty strings, so the event always carries text for ad unit, ad
      // id, campaign and creative; impressionId below gets no such default and is passed as it is.
      if (adUnitId == null) {
         adUnitId = "";
      }

      String adId = tracking.adId;
      if (adId == null) {
         adId = "";
      }

      String campaignId = tracking.campaignId;
      if (campaignId == null) {
         campaignId = "";
      }

      AnalyticsEvents.AdPlacement placement = AnalyticsEvents.AdPlacement.BRAND_TILE;
      // Rank comes from the ad tracking data, while the position in the full list and the row,
      // slot and column counts come from the tile's grid tracking.
      int rank = tracking.rank;
      BrandTileTracking position = this.tilePosition;
      int positionInFullList = position.positionInFullList;
      String trackedCreativeId = tracking.creativeId;
      if (trackedCreativeId != null) {
         creativeId = trackedCreativeId;
      }

      AnalyticsEvents.AdEventType eventType = AnalyticsEvents.AdEventType.CLICKED;
      int placementRow = position.placementRow;
      int placementSlotInRow = position.placementSlotInRow;
      int columnsInGrid = position.columnsInGrid;
      StoreOrBrand.Brand brand = this.brand;
      boolean sponsored = brand.isSponsored();
      String name = brand.getName();
      Integer brandId = brand.getBrandId();
      String impressionId = tracking.impressionId;
      events.trackAdEvent(adUnitId, adId, placement, campaignId, rank, positionInFullList, creativeId, impressionId, this.screen, placementRow, placementSlotInRow, columnsInGrid, null, null, sponsored, null, name, brandId);
      return Unit.INSTANCE;
   }
}
