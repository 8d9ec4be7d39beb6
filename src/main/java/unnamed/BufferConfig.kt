/*
 * Bundles the scroll callbacks with an observable count, a percentage value and a throttle all
 * seeded from one buffer length, plus a ready flag and a pending value.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf

class BufferConfig(
    bufferLength: Int,
    bufferFraction: Float,
    val callbacks: ScrollCallbacks,
) {
    val countBuffer = mutableIntStateOf(bufferLength)
    val rateBuffer = PercentageValue(bufferFraction)
    val throttle = ThrottleBuffer(bufferLength, 30, 100)
    var ready = false
    var pendingValue: Any? = null
}
