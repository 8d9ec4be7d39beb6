/*
 * Another name for StringFormatter; both names denote one type.
 */
package unnamed

typealias PriceTextFormatter = StringFormatter
