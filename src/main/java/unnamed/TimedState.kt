/*
 * A closed set of states that carry a time in milliseconds: Idle carries nothing, Elapsed a time,
 * and Timed and Pending a time plus an enabled flag.
 */
package unnamed

sealed class TimedState {
    object Idle : TimedState()
    /**
     * Timed, Elapsed and Pending are plain classes, so two instances with equal fields are still
     * not equal.
     */
    class Timed(
        val timeMillis: Long,
        val enabled: Boolean,
    ) : TimedState()

    class Elapsed(val timeMillis: Long) : TimedState()
    class Pending(
        val timeMillis: Long,
        val enabled: Boolean,
    ) : TimedState()
}
