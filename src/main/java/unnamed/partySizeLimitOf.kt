package unnamed

import st.babyli.babylist.model.hostedevents.HostedEventDetails

/**
 * The largest party a guest may answer for: the event's own limit, or, while its details are not
 * known, the limit of an event with the default settings (the guest alone). Never below one.
 */
fun partySizeLimitOf(maxPartySize: Int?): Int =
    (maxPartySize ?: HostedEventDetails(id = "", title = "").maxPartySize).coerceAtLeast(1)
