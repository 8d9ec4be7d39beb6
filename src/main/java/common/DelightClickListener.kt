package common

/** The delight screen's close button: it closes the screen, as the older delight modal's did. */
typealias DelightClickListener = FinishOnClickListener
