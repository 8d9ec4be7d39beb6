package unnamed

/** A badge's colour set (the cart summary's offers row badge) is a badge style. */
typealias BadgeType = BadgeStyle
