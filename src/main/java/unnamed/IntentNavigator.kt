/*
 * The deep link navigator under another name, for code that navigates by intents.
 */
package unnamed

typealias IntentNavigator = DeeplinkNavigator
