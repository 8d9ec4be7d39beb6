package unnamed

/**
 * The first instant of this date as people in [zone] see it (the zone's rules decide, so a
 * midnight skipped by a clock change gives the first time that day that exists).
 */
fun SimpleDate.startOfDayIn(zone: EventOrganizer): SerializableInstant =
    SerializableInstant(date.atStartOfDay(zone.zoneId).toInstant())
