/*
 * Fling decay in which velocity falls off as exp(decayRate·t) with t in seconds; every function
 * converts nanosecond inputs to whole milliseconds first.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max

/**
 * Fling decay in which the velocity falls off exponentially with time.
 */
class ExponentialDecay : FlingDecaySpec {
    /**
     * max(1e-7, 0.1) gives a threshold of 0.1.
     */
    val visibilityThreshold = max(1e-7f, abs(0.1f))
    /**
     * max(0.0001, 1) × -4.2 gives a rate of -4.2.
     */
    val decayRate = max(0.0001f, 1f) * -4.2f


    override val maxVelocity: Float
        get() = visibilityThreshold

    override fun getDurationForVelocity(v: Float): Long {
        // For v = 100, ln(0.1/100) ≈ -6.908; × 1000 / -4.2 ≈ 1644 ms, returned as 1_644_000_000
        // ns.
        val duration = ln(visibilityThreshold / abs(v))
        return (duration * 1000 / decayRate).toLong() * 1_000_000
    }

    override fun getTargetOffset(initialFloat: Float, initialVelocity: Float): Float {
        return if (abs(initialVelocity) <= visibilityThreshold) initialFloat
        else {
            // exp(decayRate·log/decayRate) reduces to threshold/|v|. For v = 100 from 0, this
            // gives ≈ -0.024 + 23.81 ≈ 23.79.
            val log = ln(abs(visibilityThreshold / initialVelocity).toDouble())
            initialVelocity / decayRate * exp(decayRate * (log / decayRate * 1000.0) / 1000.0).toFloat() +
                (initialFloat - initialVelocity / decayRate)
        }
    }

    override fun getVelocityAtTime(timestamp: Long, initialVelocity: Float): Float {
        // Integer division by 1_000_000 truncates to whole milliseconds before conversion to
        // seconds.
        return initialVelocity * exp(timestamp / 1_000_000 / 1000f * decayRate)
    }

    override fun valueAtTime(
        initialValue: Float,
        initialVelocity: Float,
        playTimeNanos: Long,
    ): Float {
        val playtime: Long = playTimeNanos / 1_000_000
        val a = decayRate
        return initialVelocity / a * exp(a * playtime / 1000f) + (initialValue - initialVelocity / a)
    }

}
