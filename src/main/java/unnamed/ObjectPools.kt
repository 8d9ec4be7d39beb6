package unnamed

/** Shared pool of [PaintHolder] instances. */
object ObjectPools {
    @JvmField
    val pool = RecentItemBuffer<PaintHolder>().apply { items = ArrayList<PaintHolder>() }

    /**
     * Takes the first pooled holder, or creates a new [CanvasPaint] when the pool is empty.
     */
    @JvmStatic
    fun acquire(
        pool: RecentItemBuffer<PaintHolder>
    ): PaintHolder {
        // The cast requires items to be an ArrayList, as the pool above sets it; removeAt(0) takes
        // the oldest entry.
        val items = pool.items as ArrayList<*>
        val holder = (if (items.isNotEmpty()) items.removeAt(0) else null) as PaintHolder?
        return holder ?: CanvasPaint()
    }
}
