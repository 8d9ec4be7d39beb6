package unnamed

/**
 * Computes how far an item spanning from [offset] to [offset] + [delta] has to move so that it
 * lies within 0 and [bound].
 */
public interface OffsetClamper {

    /**
     * Returns 0 when the item already fits within [bound] or covers it entirely; otherwise the
     * smaller of the moves that align its start or its end with the bounds.
     */
    public fun clampOffset(offset: Float, delta: Float, bound: Float): Float {
        val end = delta + offset
        // The item fits inside, or it overhangs both edges at once.
        if (offset >= 0f && end <= bound || offset < 0f && end > bound) {
            return 0f
        }
        val abs = Math.abs(offset)
        val overshoot = end - bound
        // For example, offset -10, delta 50, bound 100 gives end 40 and overshoot -60; since 10 <
        // 60, the result is -10.
        if (abs < Math.abs(overshoot)) {
            return offset
        }
        return overshoot
    }

    public companion object {
        public val defaultSpec: SpringAnimation<Float> = AnimationSpecs.spring()

        public val noOpEasing: OffsetClamper = object : OffsetClamper {}
    }
}
