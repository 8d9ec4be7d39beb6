/*
 * Lets DeeplinkNavigator be named EventRouter; both denote one type.
 */
package unnamed

typealias EventRouter = DeeplinkNavigator
