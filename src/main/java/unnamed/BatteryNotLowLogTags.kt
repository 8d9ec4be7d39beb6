/*
 * Holds one log tag, built once from a fixed tracker name.
 */
package unnamed

internal object BatteryNotLowLogTags {

  val TAG: String = LogHolder.makeTag("BatteryNotLowTracker")
}
