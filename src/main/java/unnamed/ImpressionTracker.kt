package unnamed

import st.babyli.babylist.model.unifiedsearch.SponsoredSearchImpressionData
import st.babyli.babylist.utility.EventTracker

/**
 * The sponsored results of a search by product id, and the ids whose impression was already sent
 * through [eventTracker].
 */
class ImpressionTracker(val eventTracker: EventTracker) {
    val impressions: MutableMap<Int, SponsoredSearchImpressionData> = mutableMapOf()
    val seen: MutableSet<Int> = mutableSetOf()
}
