/*
 * A runnable that carries its delay in milliseconds and whether it repeats.
 */
package unnamed

abstract class IntervalRunnable
constructor(var intervalMillis: Long = 0L, var repeating: Boolean = false) : Runnable
