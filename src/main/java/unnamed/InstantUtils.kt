package unnamed

import timber.log.Timber

/**
 * Parses [instantString], returning null when it is blank or cannot be parsed.
 */
fun SerializableInstant.Companion.parseInstant(instantString: String): SerializableInstant? {
    return try {
        // Blank input returns null without logging. Only parse failures are logged.
        if (instantString.isBlank()) null
        else SerializableInstant.parse(instantString)
    } catch (e: Exception) {
        // Any exception from parsing is caught and turned into null. The tag is set before logging
        // so the entry carries it.
        Timber.tag("InstantParsing")
        Timber.e(e)
        null
    }
}

/**
 * Converts a SerializableInstant to a [SimpleDate] in the given [zone].
 */
fun SerializableInstant.toZonedDateTime(zone: EventOrganizer): SimpleDate {
    return SimpleDate(instant.atZone(zone.zoneId).toLocalDate())
}

/**
 * Converts a SerializableInstant to a [SimpleDate] in the zone from [EventOrganizer.current].
 */
fun SerializableInstant.toSystemZoneDateTime(): SimpleDate {
    return toZonedDateTime(EventOrganizer.current())
}
