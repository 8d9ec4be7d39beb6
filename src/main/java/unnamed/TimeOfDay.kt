/*
 * Gives LocalTimeValue the second name TimeOfDay; both denote one type.
 */
package unnamed

typealias TimeOfDay = LocalTimeValue
