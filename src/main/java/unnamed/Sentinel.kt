/*
 * Declares a single object with no members, usable as a unique marker value.
 */
package unnamed

object Sentinel
