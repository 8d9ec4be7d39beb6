package unnamed

/** A status colour token: the badge colour set it names. */
typealias ColorToken = BadgeStyle
