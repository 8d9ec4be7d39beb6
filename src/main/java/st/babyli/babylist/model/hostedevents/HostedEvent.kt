package st.babyli.babylist.model.hostedevents

import st.babyli.babylist.api.model.ApiHostedEventType
import unnamed.LocalDateTimeValue

/**
 * Slim list item for a hosted event, just enough to render a card.
 */
data class HostedEvent(
    val id: String,
    val title: String,
    val cardImageUrl: String? = null,
    val startDateTime: LocalDateTimeValue? = null,
    val isAllDay: Boolean = false,
    val location: EventLocation? = null,
    val eventType: ApiHostedEventType,
    val yesCount: Int? = null
)
