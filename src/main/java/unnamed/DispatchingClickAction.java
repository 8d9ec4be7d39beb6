package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen;
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen;
import st.babyli.babylist.utility.EventTracker;

public final class DispatchingClickAction
implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingClickAction(int kind, Object o2, Object o3) {
        this.kind = kind;
        this.first = o2;
        this.second = o3;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                CatalogProductListScreen.ListItem.AdItem adItem = (CatalogProductListScreen.ListItem.AdItem)first;
                CatalogProductListScreen.ProductListUiModel.SuccessState successState = (CatalogProductListScreen.ProductListUiModel.SuccessState)second;
                CatalogPromoBannerTileModel catalogPromoBannerTileModel = adItem.banner;
                String ctaUrl = catalogPromoBannerTileModel.ctaUrl;
                if (ctaUrl != null) {
                    successState.onEvent.invoke(new CatalogProductListScreen.ProductListEvent.Banner.OnCtaClick(ctaUrl, catalogPromoBannerTileModel.pageInteractionProperties));
                }
                return Unit.INSTANCE;
            case 1:
                EventTracker eventTracker = (EventTracker)first;
                AnalyticsEvents.EventLocation eventLocation2 = (AnalyticsEvents.EventLocation)second;
                AnalyticsEvents analyticsEvents = eventTracker.avo;
                int registryId = eventTracker.avoHelper.getRegistryId();
                AnalyticsEvents.ListType listType = eventTracker.avoHelper.getRegistryShareType();
                boolean enabled = eventTracker.avoHelper.featureFlags.isEnabled();
                analyticsEvents.trackItemQuantityAction(eventLocation2, registryId, listType, enabled);
                return Unit.INSTANCE;
        }
        GiftDetailsScreen.State.GiftContent giftContent = (GiftDetailsScreen.State.GiftContent)first;
        String productId = (String)second;
        giftContent.getOnEvent().invoke(new GiftDetailsScreen.Event.OnClickProduct(productId));
        return Unit.INSTANCE;
    }
}
