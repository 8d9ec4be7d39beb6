package unnamed

/**
 * An entity that provides a progress value.
 */
interface ProgressSource {
    /**
     * The current progress value.
     */
    fun getProgress(): Float

    /**
     * Sets the [listener] of this source.
     */
    fun setListener(listener: ProgressListener?)
}
