/*
 * Handles banner screen events for one banner type. A dismiss event opens one of three
 * destinations, chosen by the type's ordinal: a help web page, the shop address editor, or the
 * registry discount explainer with a click tracked. Any other event, or an ordinal past 2, goes to
 * the unreachable failure path and yields null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.placements.BannerScreen;
import st.babyli.babylist.utility.EventTracker;

public final class BannerActionHandler implements Function1 {
    public final PlacementFactory presenter;
    public final PlacementFactory.Type type;

    @Override
    public final Object invoke(Object p) {
        BannerScreen.Event event = (BannerScreen.Event) p;
        // A null event throws NullPointerException here, before any navigation starts.
        event.getClass();
        PlacementFactory placement = this.presenter;
        DeeplinkNavigator navigator = placement.navigator;
        if (event.equals(BannerScreen.Event.Dismiss.INSTANCE)) {
            // Ordinals 0, 1 and 2 follow the declaration order of PlacementFactory.Type, so
            // reordering that enum changes which destination each banner opens.
            switch (type.ordinal()) {
                case 0:
                    BrowserDestination.Standard destination = new BrowserDestination.Standard(new EventPayload.Web("https://help.registry.example/hc/en-us/articles/217912978-Where-Does-Registry-Ship-To-", R.string.banner_action_handler));
                    navigator.launchDestination(destination, null);
                    return Unit.INSTANCE;
                case 1:
                    EditAddressIntentFactory shopDestination = new EditAddressIntentFactory(AnalyticsEvents.EventLocation.SHOP);
                    navigator.launchDestination(shopDestination, null);
                    return Unit.INSTANCE;
                case 2:
                    AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.STORE;
                    placement.discountDialog.navigate(new DiscountExplainerKey(location));
                    // Tracking is recorded only after the explainer navigation has been requested.
                    EventTracker.trackList(placement.tracker, location, AnalyticsEvents.InteractionTarget.REG_DISCOUNT_BANNER_LEARN_MORE_LINK, null, AnalyticsEvents.EventType.CLICK, null, null);
                    return Unit.INSTANCE;
            }
            Unreachable.INSTANCE.fail();
            return null;
        }
        Unreachable.INSTANCE.fail();
        return null;
    }

    public BannerActionHandler(PlacementFactory placement, PlacementFactory.Type bannerType) {
        presenter = placement;
        type = bannerType;
    }
}
