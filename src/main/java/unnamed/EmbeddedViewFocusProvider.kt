package unnamed

/**
 * To be implemented by an Embedded View that captures its own focus rects.
 */
interface EmbeddedViewFocusProvider {
    /**
     * May return null, so callers must handle a missing rect.
     */
    fun getEmbeddedViewFocusRect(): hhd?
}
