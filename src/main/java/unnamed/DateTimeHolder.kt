/*
 * Lets code refer to SerializableInstant under the name DateTimeHolder.
 */
package unnamed

typealias DateTimeHolder = SerializableInstant
