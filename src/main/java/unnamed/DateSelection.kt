package unnamed

/** A date picked in a date picker (the arrival date, a birthdate): a calendar day. */
typealias DateSelection = SimpleDate
