package unnamed

/**
 * The activity-result launcher factory under the name the add-photo presenter gives it (the
 * activity component passes a new one at its places).
 */
typealias LauncherRegistry = LauncherFactory
