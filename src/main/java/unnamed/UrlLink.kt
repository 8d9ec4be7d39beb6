/*
 * Lets UrlDestination also be called UrlLink; one type.
 */
package unnamed

typealias UrlLink = UrlDestination
