/*
 * Adapts SpringSolver to a float spec. The value and velocity queries write the target into the
 * shared solver, call solve with whole milliseconds, and unpack the returned long: the high 32
 * bits are the position's float bits and the low 32 bits are the velocity's. The duration is
 * estimated in closed form for each damping regime. It finds when the scaled displacement last
 * stays within 1 unit, and Newton steps refine the overdamped and critically damped cases. Every
 * call rewrites finalPosition on the one solver instance.
 */
package unnamed

/**
 * Float animation spec driven by a damped spring.
 */
class SpringAnimation(
    dampingRatio: Float,
    stiffness: Float,
    @JvmField val timeScale: Float,
) : FloatDecaySpec {
    /**
     * The solver's stiffness field holds the square root of the stiffness passed in. For example,
     * 1500 is stored as about 38.73.
     */
    @JvmField
    val spring = SpringSolver()

    init {
        // Defaults are set first: target 1, stiffness 50 (stored as its root) and damping 1.
        spring.finalPosition = 1f
        spring.stiffness = Math.sqrt(50.0)
        spring.dampingRatio = 1f

        // Zero damping passes this check and is allowed.
        if (dampingRatio < 0f) RequireErrors.fail("Damping ratio must be non-negative")
        spring.dampingRatio = dampingRatio
        if ((spring.stiffness * spring.stiffness).toFloat() <= 0f)
            RequireErrors.fail("Spring stiffness constant must be positive.")
        spring.stiffness = Math.sqrt(stiffness.toDouble())
    }

    override fun getEndValue(initialValue: Float, targetValue: Float, initialVelocity: Float): Float {
        // Always the target value, whatever the other inputs.
        return targetValue
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float,
    ): Float {
        // Integer division truncates. For example, 16_666_667 ns becomes 16 ms.
        val playTimeMs = playTimeNanos / 1_000_000
        spring.finalPosition = targetValue
        val ret = spring.solve(initialValue, initialVelocity, playTimeMs)
        return java.lang.Float.intBitsToFloat((ret shr 32).toInt())
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float,
    ): Float {
        val playTimeMs = playTimeNanos / 1_000_000
        spring.finalPosition = targetValue
        val ret = spring.solve(initialValue, initialVelocity, playTimeMs)
        return java.lang.Float.intBitsToFloat((ret and 0xffffffff).toInt())
    }

    override fun getDurationNanos(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float,
    ): Long {
        // Squaring the stored root gives back the constructor's stiffness k.
        val naturalFreq = (spring.stiffness * spring.stiffness).toFloat()
        val dampingRatio = spring.dampingRatio
        // Inputs are divided by timeScale. For example, initial 0, target 100 and timeScale 0.5
        // give x0 = -200.
        val x0 = (initialValue - targetValue) / timeScale
        val v0 = initialVelocity / timeScale

        val durationMillis = if (dampingRatio == 0f) {
            // an undamped spring never settles
            9223372036854L
        } else {
            val naturalFrequency = naturalFreq.toDouble()
            val dampingRatio = dampingRatio.toDouble()
            var velocity = v0.toDouble()
            val position = x0.toDouble()
            // roots of the characteristic equation
            val s = -2.0 * dampingRatio * Math.sqrt(naturalFrequency)
            val zeta = dampingRatio
            // This equals 4k(ζ²−1). It is negative when underdamped, and iSqrt then carries the
            // imaginary part. For example, ζ=0.5 and k=100 give s=-10, a discriminant of -300, a
            // real part of -5 and an imaginary part of about 8.66.
            val discriminant = s * s - 4 * naturalFrequency
            val sqrt =
                if (discriminant < 0) 0.0
                else Math.sqrt(discriminant)
            val iSqrt = if (discriminant < 0) {
                Math.sqrt(Math.abs(discriminant))
            } else {
                0.0
            }
            // Despite the names, both roots are at most zero. negativeRoot is the one nearer zero,
            // which decays more slowly.
            val negativeRoot = 0.5 * (s + sqrt)
            val iNegativeRoot = 0.5 * iSqrt
            val positiveRoot = 0.5 * (s - sqrt)

            if (position == 0.0 && velocity == 0.0) {
                0L
            } else {
                // Mirroring makes the displacement positive. Flipping the velocity with it keeps
                // the same motion relative to the target.
                if (position < 0.0) velocity = -velocity

                val x0 = Math.abs(position)
                val duration: Double
                if (zeta > 1.0) {
                    // overdamped: x(t) = c1 * e^(r1 t) + c2 * e^(r2 t)
                    val rootDifference = negativeRoot - positiveRoot
                    // c1 and c2 solve c1+c2 = x0 and c1·r1 + c2·r2 = velocity.
                    val c2 = (negativeRoot * x0 - velocity) / rootDifference
                    val c1 = x0 - c2
                    // This is the time at which each exponential term alone has shrunk to
                    // magnitude 1. The larger finite one becomes the starting guess.
                    var t = Math.log(Math.abs(1.0 / c1)) / negativeRoot
                    val t2 = Math.log(Math.abs(1.0 / c2)) / positiveRoot
                    if (t.isFinite()) {
                        if (t2.isFinite()) t = Math.max(t, t2)
                    } else {
                        t = t2
                    }
                    val c1r1 = c1 * negativeRoot
                    // The extremum time, where the derivative is zero. It is NaN when the log
                    // argument is negative, meaning there is no extremum.
                    val tPeak = Math.log(c1r1 / (-c2 * positiveRoot)) / (positiveRoot - negativeRoot)
                    var sign = 1.0
                    // sign picks the crossing Newton solves for: -1 solves x(t)=1 and +1 solves
                    // x(t)=-1. An overshoot below -1 keeps +1 and starts from the inflection
                    // point, where the second derivative is zero.
                    if (!tPeak.isNaN() && !(tPeak <= 0.0)) {
                        if (tPeak > 0.0) {
                            val c1Term = Math.exp(negativeRoot * tPeak) * c1
                            if (-(Math.exp(tPeak * positiveRoot) * c2 + c1Term) < 1.0) {
                                if (c2 > 0.0 && c1 < 0.0) t = 0.0
                                sign = -1.0
                            } else {
                                t = Math.log(-(c2 * positiveRoot * positiveRoot) / (c1r1 * negativeRoot)) /
                                        rootDifference
                            }
                        } else {
                            t = Math.log(-(c2 * positiveRoot * positiveRoot) / (c1r1 * negativeRoot)) /
                                    rootDifference
                        }
                    } else {
                        sign = -1.0
                    }
                    val c1r1Term = Math.exp(negativeRoot * t) * c1r1
                    val c2r2 = c2 * positiveRoot
                    // Newton is skipped when the slope at the guess is nearly zero, since dividing
                    // by it would throw the next step far off.
                    if (!(Math.abs(Math.exp(positiveRoot * t) * c2r2 + c1r1Term) < 0.0001)) {
                        // Newton's method until the step is small enough
                        var delta = Double.MAX_VALUE
                        var iterations = 0
                        // Iteration stops once a step moves t by at most 0.001 s, or after 100
                        // steps.
                        while (delta > 0.001 && iterations < 100) {
                            iterations++
                            val r1t = negativeRoot * t
                            val c1Term = Math.exp(r1t) * c1
                            val r2t = positiveRoot * t
                            val offset = Math.exp(r2t) * c2 + c1Term + sign
                            val c1Slope = Math.exp(r1t) * c1r1
                            val next = t - offset / (Math.exp(r2t) * c2r2 + c1Slope)
                            delta = Math.abs(t - next)
                            t = next
                        }
                    }
                    duration = t
                } else if (zeta < 1.0) {
                    // underdamped: bound the decaying amplitude
                    val c2 = (velocity - negativeRoot * x0) / iNegativeRoot
                    // The envelope amplitude is √(x0²+c2²), and this is the time it decays to 1.
                    // For example, ζ=0.5, k=100, x0=100 and v=0 give c2 ≈ 57.7, an amplitude of
                    // about 115.5 and t ≈ 0.95 s.
                    duration = Math.log(1.0 / Math.sqrt(c2 * c2 + x0 * x0)) / negativeRoot
                } else {
                    // critically damped: x(t) = (x0 + c2 * t) * e^(r t)
                    val r1x0 = negativeRoot * x0
                    // Obtained from x'(0) = r·x0 + c2 = velocity.
                    val c2 = velocity - r1x0
                    var t = Math.log(Math.abs(1.0 / x0)) / negativeRoot
                    val logC2 = Math.log(Math.abs(1.0 / c2))
                    var estimate = logC2
                    // Six fixed-point rounds approximate the time at which |c2·t·e^(rt)| reaches
                    // 1.
                    repeat(6) {
                        estimate = logC2 - Math.log(Math.abs(estimate / negativeRoot))
                    }
                    val t2 = estimate / negativeRoot
                    if (t.isFinite()) {
                        if (t2.isFinite()) t = Math.max(t, t2)
                    } else {
                        t = t2
                    }
                    // Here the derivative e^(rt)(r(x0+c2t)+c2) is zero.
                    val tPeak = -(r1x0 + c2) / (negativeRoot * c2)
                    val r1tPeak = negativeRoot * tPeak
                    val x0Term = Math.exp(r1tPeak) * x0
                    val peak = Math.exp(r1tPeak) * (c2 * tPeak) + x0Term
                    var sign = -1.0
                    if (!tPeak.isNaN() && !(tPeak <= 0.0)) {
                        if (tPeak > 0.0 && -peak < 1.0) {
                            if (c2 < 0.0 && x0 > 0.0) t = 0.0
                        } else {
                            // This is the inflection point, where r(x0+c2t)+2c2 = 0. Newton then
                            // solves x(t) = -1 for the overshoot.
                            t = -(2.0 / negativeRoot) - x0 / c2
                            sign = 1.0
                        }
                    }
                    // Newton's method until the step is small enough
                    var delta = Double.MAX_VALUE
                    var iterations = 0
                    while (delta > 0.001 && iterations < 100) {
                        iterations++
                        val r1t = negativeRoot * t
                        val next = t - (Math.exp(r1t) * (c2 * t + x0) + sign) /
                                (Math.exp(r1t) * ((r1t + 1.0) * c2 + r1x0))
                        delta = Math.abs(t - next)
                        t = next
                    }
                    duration = t
                }

                (duration * 1000.0).toLong()
            }
        }
        return durationMillis * 1_000_000L
    }
}
