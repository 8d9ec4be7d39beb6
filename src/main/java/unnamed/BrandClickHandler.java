/*
 * Handles a tap on a store or brand in the feed. It reads the current feed from the presenter's
 * feed store and finds the first brands section. If there is one, it records a tracking event for
 * it. It then navigates to the brand's URL. Tracking therefore depends on the store holding a feed
 * value, while navigation happens either way.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.feed.items.FeedItemsPresenter;
import st.babyli.babylist.feature.feed.items.FeedItemsScreen;
import st.babyli.babylist.model.DataResult;
import st.babyli.babylist.model.DataResultKt;
import st.babyli.babylist.model.StoreOrBrand;
import st.babyli.babylist.model.feed.BrandsFeedItem;
import st.babyli.babylist.model.feed.Feed;
import st.babyli.babylist.model.feed.FeedItem;
import st.babyli.babylist.utility.EventTracker;

public final class BrandClickHandler implements Function1 {
    public final FeedItemsPresenter context;

    public BrandClickHandler(FeedItemsPresenter context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        StoreOrBrand brand = (StoreOrBrand) value;
        // Null-check on the clicked brand, so a null argument throws before any tracking or
        // navigation.
        brand.getClass();
        FeedItemsPresenter presenter = this.context;
        CachedRepository feedStore = presenter.getFeedStore();
        FeedItemsScreen screen = presenter.getScreen();
        @SuppressWarnings("unchecked")
        Feed feed = (Feed) DataResultKt.getValueOrNull((DataResult) feedStore.getState().getValue());
        List<FeedItem> feedItems = feed != null ? feed.getFeedItems() : null;
        if (feedItems == null) {
            feedItems = EmptyList.INSTANCE;
        }
        Iterable<FeedItem> list = feedItems;
        ArrayList<BrandsFeedItem> destination = new ArrayList<BrandsFeedItem>();
        // Keeps only the BrandsFeedItem entries, in feed order; if there are several brands
        // sections, only the first is tracked.
        for (FeedItem element : list) {
            if (element instanceof BrandsFeedItem) {
                destination.add((BrandsFeedItem) element);
            }
        }
        BrandsFeedItem item = CollectionsKt.firstOrNull(destination);
        if (item != null) {
            EventTracker session = presenter.getSession();
            AnalyticsEvents.EventLocation location = screen.getLocation();
            // Both values are null-checked before the tracking action is built.
            session.getClass();
            location.getClass();
            EventTracker.runTracking(new FeedItemTrackingAction(session, item, location));
        }
        DeeplinkNavigator navigator = presenter.getNavigator();
        String uri = brand.getUrl();
        AnalyticsEvents.EventLocation location = screen.getLocation();
        String url = brand.getUrl();
        // The brand URL is both the navigation target and the search destination's URL; the flags are
        // navigate's default.
        navigator.navigate(uri, location, new BrowserDestination.Search(location, url),
                Intent.FLAG_ACTIVITY_NEW_TASK);
        return Unit.INSTANCE;
    }
}
