/*
 * Gives StringResolver a second name; both refer to one type.
 */
package unnamed

typealias ResourceResolver = StringResolver
