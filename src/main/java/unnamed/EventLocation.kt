/*
 * Shorter name for the analytics event location type.
 */
package unnamed

typealias EventLocation = AnalyticsEvents.EventLocation
