/*
 * Converts API hosted-event responses into the app's event models. The converters return null when
 * a required id is missing, and fill absent text fields with empty strings. Both converters share
 * parseDateTime, which turns a UTC timestamp into wall-clock time in the event's own zone, and
 * toEventLocation, which merges a location name and an address into one optional value.
 */
package unnamed

import st.babyli.babylist.api.model.ApiHostedEvent
import st.babyli.babylist.api.model.ApiHostedEventAddress
import st.babyli.babylist.api.model.ApiHostedEventDetails
import st.babyli.babylist.model.Address
import st.babyli.babylist.model.hostedevents.EventLocation
import st.babyli.babylist.model.hostedevents.HostedEvent
import st.babyli.babylist.model.hostedevents.HostedEventDetails
import java.time.DateTimeException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import timber.log.Timber

// Helper to parse date and timezone to LocalDateTime
fun parseDateTime(dateString: String?, timezone: String?): LocalDateTimeValue? {
    if (dateString == null) return null
    // An unparseable or non-ISO string gives null here instead of throwing, so a malformed
    // timestamp only leaves that date empty.
    val instant = runCatching { Instant.parse(dateString) }.getOrNull() ?: return null
    val timeZone = try {
        // A missing timezone falls back to UTC. An unknown id makes ZoneId.of throw a
        // DateTimeException, which is logged below and also falls back to UTC.
        if (timezone != null) ZoneId.of(timezone) else ZoneOffset.UTC
    } catch (e: DateTimeException) {
        Timber.tag("ApiEventConverter")
        Timber.w(e, "Invalid timezone identifier: $timezone")
        ZoneOffset.UTC
    }
    // The instant is shifted into the zone's local time: 18:00Z read in a zone at offset -05:00
    // gives 13:00.
    return LocalDateTimeValue(LocalDateTime.ofInstant(instant, timeZone))
}

// Helper for location conversion
fun ApiHostedEventAddress?.toEventLocation(name: String?): EventLocation? {
    // A null receiver leaves address null. Otherwise every missing field becomes an empty string,
    // so the Address holds no nulls.
    val address = this?.let {
        Address(
            address1 = it.address1 ?: "",
            address2 = it.address2 ?: "",
            city = it.city ?: "",
            country = it.country ?: "",
            state = it.state ?: "",
            zip = it.zip ?: ""
        )
    }

    val location = EventLocation(name, address)
    // The result is null only when both name and address are absent. A name without an address, or
    // the reverse, still yields a location with the other part null.
    return if (name == null && this == null) null else location
}

// Extension to convert API model to UI model for a HostedEvent
fun ApiHostedEvent.toHostedEvent(): HostedEvent? {
    // Check for essential, non-nullable fields
    if (id == null || eventType == null) {
        // Events without an id or type are dropped by returning null, so callers mapping a list
        // must skip nulls.
        return null
    }

    // The start time is read in the event's own timezone identifier. A missing total leaves
    // yesCount null rather than zero.
    return HostedEvent(
        id = id,
        cardImageUrl = cardImageUrl,
        title = title ?: "",
        startDateTime = parseDateTime(startTimeUtc, timezoneIdentifier),
        isAllDay = isAllDay.orFalse(),
        location = locationAddress.toEventLocation(locationName),
        eventType = eventType,
        yesCount = totalPartySizeByRsvpStatus?.yes
    )
}

// Extension to convert API model to UI model for HostedEventDetails
fun ApiHostedEventDetails.toHostedEventDetails(): HostedEventDetails? {
    // Check for essential, non-nullable fields
    if (id == null) {
        // A details response without an id produces no model at all.
        return null
    }

    // The registry is dropped entirely when its uuid is missing, even if a slug or title is
    // present.
    val registry = registry?.let {
        if (it.uuid != null) {
            HostedEventDetails.Registry(slug = it.slug, title = it.title ?: "", uuid = it.uuid)
        } else null
    }

    // The design is kept only when it has an id, which is converted with toInt.
    val design = design?.let {
        it.id?.let { id ->
            HostedEventDetails.Design(
                backgroundImageUrlMobile = it.backgroundImageUrlMobile,
                id = id.toInt(),
                name = it.name,
                socialImageUrl = it.socialImageUrl,
                thumbnailUrl = it.thumbnailUrl,
            )
        }
    }

    // Start and end are parsed separately with the same timezone, so either can be null on its
    // own. maxAdditionalGuests subtracts the host from the party size: a size of 4 allows 3 extra
    // guests, and a size of 0 is clamped to 0.
    return HostedEventDetails(
        id = id,
        title = title ?: "",
        timezoneIdentifier = timezoneIdentifier,
        dateTimeRange = HostedEventDetails.DateTimeRange(
            startDateTime = parseDateTime(startTimeUtc, timezoneIdentifier),
            endDateTime = parseDateTime(endTimeUtc, timezoneIdentifier)
        ),
        isAllDay = isAllDay.orFalse(),
        location = locationAddress.toEventLocation(locationName),
        registry = registry,
        description = description,
        url = url,
        settings = HostedEventDetails.Settings(
            includeMaybe = settings?.rsvpShowMaybeOption.orTrue(),
            // Default to 1, so max 0 additional guests
            maxAdditionalGuests = ((settings?.rsvpMaximumPartySize ?: 1) - 1).coerceAtLeast(0)
        ),
        design = design,
        rsvpTotals = totalPartySizeByRsvpStatus?.let {
            // The totals object exists only when the response carries totals. A blank theme is
            // turned into null further down.
            HostedEventDetails.RsvpTotals(
                yes = it.yes.orZero(),
                no = it.no.orZero(),
                maybe = it.maybe.orZero(),
                noResponse = it.noResponse.orZero(),
                invitationNotSent = it.invitationNotSent.orZero()
            )
        },
        eventType = eventType,
        theme = theme?.takeIf { it.isNotBlank() },
        titleFont = visualAttributes?.titleFont?.let { it.toFont() }
    )
}
