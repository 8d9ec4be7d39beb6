package unnamed

import st.babyli.babylist.utility.EventTracker

/** A unified search selection: what kind of result was chosen ([label]) for which search ([value]). */
class SelectionTrackingEvent(
    private val tracker: EventTracker,
    private val label: String,
    private val value: String?,
) : Event {
    override val function: String
        get() = "searchSelection"
    override val properties: List<Pair<String, Any?>>
        get() = listOf("label" to label, "value" to value)
}
