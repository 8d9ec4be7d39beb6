package unnamed

/** An interface for defining the rate of interpolation */
interface Easing {
    /**
     * Maps a fraction of the animation's progress to an eased value.
     *
     * @param fraction The current progress of the animation
     * @return the adjusted fraction value
     */
    fun easeValue(fraction: Float): Float
}
