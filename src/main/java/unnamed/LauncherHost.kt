/*
 * Another name for LauncherFactory; both names refer to one class.
 */
package unnamed

typealias LauncherHost = LauncherFactory
