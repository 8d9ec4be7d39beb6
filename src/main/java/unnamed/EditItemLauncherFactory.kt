package unnamed

/** The activity-result launcher factory (the activity component hands each presenter a new one). */
typealias EditItemLauncherFactory = LauncherFactory
