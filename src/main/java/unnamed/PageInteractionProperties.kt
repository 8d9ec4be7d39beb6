package unnamed

/** What a copy-link or share event reports: the value shared, where, on which target, its label. */
data class PageInteractionProperties(
    val value: String?,
    val location: AnalyticsEvents.EventLocation,
    val target: AnalyticsEvents.InteractionTarget,
    val label: String?,
)
