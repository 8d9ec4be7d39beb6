package unnamed

import st.babyli.babylist.utility.EventTracker

// Tracking actions of the registry address form, each sent under its own class name with the
// values its caller gives.

/** The bundled shipping section was shown on the address form. */
class BundledShippingViewTracking(
    private val tracker: EventTracker,
    private val location: AnalyticsEvents.EventLocation,
) : () -> Any? {
    override fun invoke(): Any? {
        tracker.avo.track("BundledShippingViewTracking", "eventLocation" to location)
        return null
    }
}

/** Bundled shipping enrolment was saved. */
class BundledShippingTracking(
    private val tracker: EventTracker,
    private val enrolled: Boolean,
    private val location: AnalyticsEvents.EventLocation,
) : () -> Any? {
    override fun invoke(): Any? {
        tracker.avo.track("BundledShippingTracking", "enrolled" to enrolled, "eventLocation" to location)
        return null
    }
}

/** The SMS opt-in was shown switched off. */
class DeferredSmsOffEvent(
    private val tracker: EventTracker,
    private val location: AnalyticsEvents.EventLocation,
) : () -> Any? {
    override fun invoke(): Any? {
        tracker.avo.track("DeferredSmsOffEvent", "eventLocation" to location)
        return null
    }
}

/** SMS was switched on and saved. */
class TrackSmsOnEvent(
    private val tracker: EventTracker,
    private val location: AnalyticsEvents.EventLocation,
) : () -> Any? {
    override fun invoke(): Any? {
        tracker.avo.track("TrackSmsOnEvent", "eventLocation" to location)
        return null
    }
}
