package unnamed

/**
 * Callback that receives update events.
 */
interface FigListener {
    /**
     * Invoked with each UpdateEvent delivered to this listener.
     */
    fun onUpdate(event: UpdateEvent)
}
