/*
 * Gives TrackingItem a second name; both denote one type.
 */
package unnamed

typealias SponsoredSearchClickData = TrackingItem
