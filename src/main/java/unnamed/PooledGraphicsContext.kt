package unnamed

/**
 * Delegates to a provided [DataHolder] and keeps every acquired [RenderLayer] so that all of
 * them can be released together.
 */
class PooledGraphicsContext : DataHolder {
    var delegate: DataHolder? = null
    var layerPool: CallbackList<RenderLayer>? = null

    /**
     * Throws when no delegate is set. Otherwise every returned layer is recorded, and the pool is
     * created with capacity 1 on first use.
     */
    override fun getState(): RenderLayer {
        if (delegate == null) {
            InlineErrors.throwIllegalState("GraphicsContext not provided")
        }
        val layer = delegate!!.getState()
        if (layerPool == null) {
            layerPool = CallbackList<RenderLayer>(1).also { it.add(layer) }
        } else {
            layerPool!!.add(layer)
        }
        return layer
    }

    override fun setState(newData: RenderLayer) {
            delegate?.setState(newData)
    }

    /**
     * Release all acquired [RenderLayer] objects
     */
    fun releaseAll() {
        // Each recorded layer goes back through setState, which does nothing without a delegate.
        // Clearing afterwards means a second call releases nothing.
        layerPool?.run {
            for (i in 0..<size) {
                this@PooledGraphicsContext.setState(content[i] as RenderLayer)
            }
            clear()
        }
    }
}
