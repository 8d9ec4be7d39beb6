/*
 * Makes CategoryLink another name for CategoryFromUrl; both denote one type.
 */
package unnamed

typealias CategoryLink = CategoryFromUrl
