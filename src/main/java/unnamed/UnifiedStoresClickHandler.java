/*
 * Turns events from the unified search stores screen into tracking calls and navigation. A
 * search-engine click logs an event and opens its URL in a browser route. A store tile click logs
 * two events, then opens in-app search results, a store's own search URL, or only a warning. Any
 * other event type ends in Unreachable.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresPresenter;
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresScreen;
import st.babyli.babylist.model.StoreOrBrand;
import st.babyli.babylist.utility.EventTracker;
import timber.log.Timber;

public final class UnifiedStoresClickHandler implements Function1 {

    public final UnifiedSearchStoresPresenter presenter;

    public UnifiedStoresClickHandler(UnifiedSearchStoresPresenter unifiedSearchStoresPresenter) {
        this.presenter = unifiedSearchStoresPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        UnifiedSearchStoresPresenter unifiedSearchStoresPresenter = this.presenter;
        UnifiedSearchStoresScreen unifiedSearchStoresScreen = unifiedSearchStoresPresenter.getScreen();
        EventTracker eventTracker = unifiedSearchStoresPresenter.getTracker();
        DeeplinkNavigator deeplinkNavigator = unifiedSearchStoresPresenter.getNavigator();
        UnifiedSearchStoresScreen.Event event = (UnifiedSearchStoresScreen.Event) obj;
        event.getClass();
        // Both branches record the current query with the tracker before any navigation happens.
        if (event instanceof UnifiedSearchStoresScreen.Event.GoogleClicked) {
            String str = unifiedSearchStoresScreen.getQuery();
            eventTracker.getClass();
            EventTracker.runTracking(new TrackQuantityUpdateAction(eventTracker, "Google Search", str));
            String str2 = ((UnifiedSearchStoresScreen.Event.GoogleClicked) event).getUrl();
            // The presenter gives Google an empty url when it has no search link: nothing opens.
            if (!str2.trim().isEmpty()) {
                deeplinkNavigator.launchDestination(new BrowserDestination.Search(AnalyticsEvents.EventLocation.UNIFIED_SEARCH, str2), null);
            }
        } else if (event instanceof UnifiedSearchStoresScreen.Event.StoreClicked) {
            StoreOrBrand storeOrBrand = ((UnifiedSearchStoresScreen.Event.StoreClicked) event).getStoreOrBrand();
            String str3 = unifiedSearchStoresScreen.getQuery();
            eventTracker.getClass();
            EventTracker.runTracking(new TrackQuantityUpdateAction(eventTracker, "Store Tile", str3));
            AnalyticsEvents.EventLocation eventLocation2 = AnalyticsEvents.EventLocation.UNIFIED_SEARCH;
            String name = storeOrBrand.getName();
            name.getClass();
            EventTracker.runTracking(new AnalyticsSourceEvent(eventLocation2, name, eventTracker));
            // When the shop flag check on storeOrBrand is true, the query goes to in-app search
            // results, and this check comes before the Store type check.
            if (storeOrBrand.isBabylistShop()) {
                deeplinkNavigator.launchDestination(new SearchResultsRoute(unifiedSearchStoresScreen.getQuery()), null);
            } else if (storeOrBrand instanceof StoreOrBrand.Store) {
                String searchUrl = ((StoreOrBrand.Store) storeOrBrand).getSearchUrl();
                // A store without a search URL opens nothing, though both tracking events have
                // already been sent.
                if (searchUrl != null) {
                    deeplinkNavigator.launchDestination(new BrowserDestination.Search(eventLocation2, searchUrl), null);
                }
            } else {
                Timber.w("Received unsupported StoreOrBrand in UnifiedStoresUi: " + storeOrBrand);
            }
        } else {
            // Any event type other than the two handled ones is treated as unreachable and returns
            // null instead of Unit.
            Unreachable.INSTANCE.fail();
            return null;
        }
        return Unit.INSTANCE;
    }
}
