/*
 * Exposes the short and long timing values, with the short one as the default.
 */
package unnamed

object TimeConstants {
    val shortDuration = TimingValues.shortValue
    val longDuration = TimingValues.longValue

    val defaultDuration = shortDuration
}
