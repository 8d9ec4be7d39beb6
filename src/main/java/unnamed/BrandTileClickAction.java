/*
 * Builds one ad click event for a brand tile and sends it when invoked. The Koddi tracking data
 * supplies the auction, ad, creative and placement ids, the slot and the impression URL. The tile
 * tracking supplies position, row, column and total, and the brand supplies its sponsored flag,
 * name and id. All of these go to AnalyticsEvents.trackAdEvent on the tracker's avo field, and
 * Unit is returned, so the object can serve as a no-argument click callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.StoreOrBrand;
import st.babyli.babylist.utility.EventTracker;

public final class BrandTileClickAction implements Function0 {
    public final EventTracker holder;
    public final AnalyticsEvents.EventLocation source;
    public final BrandTileTracking position;
    public final StoreOrBrand.Brand brand;
    public final KoddiTracking tile;

    public BrandTileClickAction(EventTracker eventTracker, KoddiTracking koddiTracking, BrandTileTracking brandTileTracking, StoreOrBrand.Brand brand, AnalyticsEvents.EventLocation eventLocation2) {
        this.holder = eventTracker;
        this.tile = koddiTracking;
        this.position = brandTileTracking;
        this.brand = brand;
        this.source = eventLocation2;
    }

    @Override
    public final Object invoke() {
        AnalyticsEvents analyticsEventsA = this.holder.avo;
        // Each of the four id strings falls back to an empty string when null, while impressionUrl
        // is passed through unchanged and may be null.
        String str = this.tile.auctionId;
        if (str == null) {
            str = "";
        }
        String str2 = this.tile.adId;
        if (str2 == null) {
            str2 = "";
        }
        String str3 = this.tile.creativeId;
        if (str3 == null) {
            str3 = "";
        }
        AnalyticsEvents.AdPlacement adPlacement = AnalyticsEvents.AdPlacement.BRAND_TILE;
        int slot = this.tile.slot;
        int iA = this.position.position;
        String str4 = this.tile.placementId;
        if (str4 == null) {
            str4 = "";
        }
        AnalyticsEvents.AdEventType adEventType = AnalyticsEvents.AdEventType.CLICKED;
        int iB = this.position.row;
        int iC = this.position.column;
        int iD = this.position.total;
        boolean sponsored = this.brand.isSponsored();
        String name = this.brand.getName();
        Integer brandId = this.brand.getBrandId();
        String str5 = this.tile.impressionUrl;
        // Row, column, total and the sponsored flag are boxed, and three argument slots are given
        // null.
        analyticsEventsA.trackAdEvent(str, str2, adPlacement, str3, slot, iA, str4, str5, this.source, Integer.valueOf(iB), Integer.valueOf(iC), Integer.valueOf(iD), null, null, Boolean.valueOf(sponsored), null, name, brandId);
        return Unit.INSTANCE;
    }
}
