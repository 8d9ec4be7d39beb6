package unnamed

/** The piece of the screen an event came through, as the tracking plan writes it. */
enum class EventReferrer(val value: String) {
    HealthBanner("Health Banner"),
}
