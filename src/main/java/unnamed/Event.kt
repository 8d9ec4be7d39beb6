package unnamed

/**
 * An analytics event in the typed form the newer screens build: what the user did, to which
 * object, where. EventTracker.track sends it under [function] with its [properties].
 */
sealed interface Event {
    val function: String
    val properties: List<Pair<String, Any?>>

    /** The thing acted on, as the tracking plan writes it. */
    enum class Object(val value: String) {
        CheckInsuranceBanner("Check Insurance Banner"),
    }

    object User {
        object Clicked {
            /** A button clicked on [object] at [location], reached through [referrer]. */
            data class Button(
                val `object`: Object,
                val location: AnalyticsEvents.EventLocation,
                val referrer: EventReferrer,
                val metadata: EventMetadata,
            ) : Event {
                override val function: String
                    get() = "buttonClicked"
                override val properties: List<Pair<String, Any?>>
                    get() = listOf(
                        "object" to `object`.value,
                        "eventLocation" to location,
                        "referrer" to referrer.value,
                    ) + metadata.properties
            }
        }
    }
}
