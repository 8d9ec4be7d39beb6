package unnamed

import st.babyli.babylist.utility.EventTracker

// The registry screen's tracking actions (EventTracker.runTracking): the tracking plan names none of
// them, so each sends an event under its own class name with the values it was given. The second argument of the click actions is the compiled lambda's index.

/** The filters button was clicked on the registry. */
class FiltersClickedTracking(private val tracker: EventTracker, private val index: Int) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("FiltersClickedTracking", "index" to index)
    }
}

/** The organize button was clicked on the registry. */
class DispatchCallable(private val tracker: EventTracker, private val index: Int) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("DispatchCallable", "index" to index)
    }
}

/** The search button was clicked on the registry. */
class SearchClickedTracking(private val tracker: EventTracker, private val index: Int) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("SearchClickedTracking", "index" to index)
    }
}

/** The out-of-stock banner was shown on the registry. */
class BannerViewedTracking(private val tracker: EventTracker, private val index: Int) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("BannerViewedTracking", "index" to index)
    }
}

/** The out-of-stock banner's "view items" was clicked. */
class OutOfStockClickedTracking(private val tracker: EventTracker, private val index: Int) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("OutOfStockClickedTracking", "index" to index)
    }
}

/** The out-of-stock banner was dismissed. */
class BannerDismissedTracking(private val tracker: EventTracker, private val index: Int) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("BannerDismissedTracking", "index" to index)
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
            "RegItemClickedTracking",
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
            "TrackCategoryAction",
            "position" to position, "categoryTitle" to categoryTitle,
        )
    }
}
