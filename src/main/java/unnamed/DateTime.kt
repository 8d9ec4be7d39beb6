/*
 * Lets code refer to LocalTimeValue under the name DateTime.
 */
package unnamed

typealias DateTime = LocalTimeValue
