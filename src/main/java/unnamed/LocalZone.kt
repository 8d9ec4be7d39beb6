package unnamed

/** The device zone holder the onboarding steps read the current year in. */
typealias LocalZone = EventOrganizer
