/*
 * Brush that applies a single packed Long colour to drawParams and scales it by alpha when needed.
 */
package unnamed

class SolidColorBrush(val value: Long) : lw1() {
    override fun a(alpha: Float, size: Long, drawParams: k6c) {
        drawParams.e(1f)
        // An alpha of 1 passes value unchanged. Otherwise z63.b gets z63.d(value) times alpha, so
        // 0.8 and 0.5 give 0.4.
        drawParams.f(if (alpha != 1f) z63.b(value, z63.d(value) * alpha) else value)
        if (drawParams.i() != null) drawParams.h(null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SolidColorBrush) return false

        val otherValue = other.value

        return z63.c(value, otherValue)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "SolidColor(value=${z63.i(value)})"
    }
}
