/*
 * A navigation destination that builds its own intent, under another name.
 */
package unnamed

typealias IntentFactory = DeeplinkNavigator.NavigationDestination
