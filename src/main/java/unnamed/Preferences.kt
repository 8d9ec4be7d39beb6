package unnamed

/** The activity's snackbar state, as the activity component hands it to presenters. */
typealias Preferences = SimpleState
