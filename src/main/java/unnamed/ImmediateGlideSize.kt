package unnamed

/**
 * A size that is available immediately.
 */
data class ImmediateGlideSize(val size: Size2) : AbstractDecoder()
