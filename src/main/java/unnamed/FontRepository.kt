/*
 * FontRepository is another name for FontListFetcher; both are the same type.
 */
package unnamed

typealias FontRepository = FontListFetcher
