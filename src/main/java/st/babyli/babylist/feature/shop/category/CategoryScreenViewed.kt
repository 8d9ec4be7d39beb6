package st.babyli.babylist.feature.shop.category

import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents.EventLocation

/**
 * A shop category page seen, reported as the view-based category page reports it: the location
 * the page was opened from, the category's title and slug, and whether it is a leaf of the tree.
 */
internal fun CatalogCategory.logScreenViewedEvent(tracker: EventTracker, from: EventLocation) =
    tracker.trackFlagged(from, categoryName = title, categorySlug = urlSlug, isLastNode = isLeaf)
