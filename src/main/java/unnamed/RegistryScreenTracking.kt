package unnamed

import st.babyli.babylist.utility.EventTracker

// The registry screen's tracking actions (EventTracker.runTracking): each sends its event with the
// values it was given. The second argument of the click actions is the compiled lambda's index.

/** The filters button was clicked on the registry. */
class FiltersClickedTracking(private val tracker: EventTracker, private val index: Int) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("registryFiltersClicked", "eventLocation" to AnalyticsEvents.EventLocation.REGISTRY)
    }
}

/** The organize button was clicked on the registry. */
class DispatchCallable(private val tracker: EventTracker, private val index: Int) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("registryOrganizeClicked", "eventLocation" to AnalyticsEvents.EventLocation.REGISTRY)
    }
}

/** The search button was clicked on the registry. */
class SearchClickedTracking(private val tracker: EventTracker, private val index: Int) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("registrySearchClicked", "eventLocation" to AnalyticsEvents.EventLocation.REGISTRY)
    }
}

/** The out-of-stock banner was shown on the registry. */
class BannerViewedTracking(private val tracker: EventTracker, private val index: Int) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("registryOosBannerViewed", "eventLocation" to AnalyticsEvents.EventLocation.REGISTRY)
    }
}

/** The out-of-stock banner's "view items" was clicked. */
class OutOfStockClickedTracking(private val tracker: EventTracker, private val index: Int) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("registryOosBannerClicked", "eventLocation" to AnalyticsEvents.EventLocation.REGISTRY)
    }
}

/** The out-of-stock banner was dismissed. */
class BannerDismissedTracking(private val tracker: EventTracker, private val index: Int) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("registryOosBannerDismissed", "eventLocation" to AnalyticsEvents.EventLocation.REGISTRY)
    }
}

/** A registry item's card was clicked. */
class RegItemClickedTracking(
    private val tracker: EventTracker,
    private val location: AnalyticsEvents.EventLocation,
    private val label: String?,
    private val isExternalRegistry: Boolean,
    private val regItemId: Int,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track(
            "regItemClicked",
            "eventLocation" to location, "label" to label, "isExternalRegistry" to isExternalRegistry, "regItemId" to regItemId,
        )
    }
}

/** A category tab was selected on the registry, at its 1-based [position]. */
class TrackCategoryAction(
    private val tracker: EventTracker,
    private val position: Int,
    private val categoryTitle: String,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track(
            "registryCategorySelected",
            "eventLocation" to AnalyticsEvents.EventLocation.REGISTRY, "position" to position, "category" to categoryTitle,
        )
    }
}
