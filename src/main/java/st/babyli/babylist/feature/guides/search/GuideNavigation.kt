package st.babyli.babylist.feature.guides.search

import st.babyli.babylist.model.feed.LinkFeedItem
import unnamed.AnalyticsEvents
import unnamed.DeeplinkNavigator

/** Opens a guide found by the search: its link, resolved as any link opened from the guides. */
fun DeeplinkNavigator.navigateToGuide(guide: LinkFeedItem) {
    navigate(guide.linkUrl, AnalyticsEvents.EventLocation.GUIDES)
}
