package unnamed

/**
 * Holds jobs registered for nodes and runs their callbacks with the node's bounds. Jobs are kept
 * in [pending] by index, or in the list starting at [head].
 */
class TileUpdateScheduler {
    // Offset last passed as `time` to [updateParams].
    var lastTime: Long = 0L

    // Offset last passed as `offset` to [updateParams].
    var lastOffset: Long = 0L

    // The current transform
    var transform: FloatArray? = null

    var deadline: Long = -1L

    /**
     * A callback registered for a node. Jobs sharing an [index] are linked through [next].
     *
     * @param index Key this TileDrawJob is stored under in [pending].
     */
    inner class TileDrawJob(
        val index: Int,
        val layer: UiModifier.Node,
        val callback: (RenderKey) -> Unit
    ) {
        // Defaults to Long.MIN_VALUE so that the first call to [scheduleTile] always renders.
        var lastTimestamp = Long.MIN_VALUE
        /**
         * Passed as render's x and y by scheduleTile; this class never assigns them.
         */
        var lastX = 0L
        var lastY = 0L

        // In place linked list of jobs
        var next: TileDrawJob? = null

        /**
         * Unlinks this job from pending or from the head list and clears its next link. When no
         * job is left under its index, rect tracking for the node is switched off.
         */
        fun cancel() {
            val scheduler = this@TileUpdateScheduler
            val pending = scheduler.pending
            val index = this.index
            val first = pending.get(index)
            if (first != null) {
                if (first !== this) {
                    // Store the head again, then unlink this job from the list behind it
                    val slot = pending.findInsertIndex(index)
                    pending.keys[slot] = index
                    pending.values[slot] = first
                    var current: TileDrawJob = first
                    while (true) {
                        val following = current.next ?: break
                        if (following === this) {
                            current.next = this.next
                            this.next = null
                            return
                        }
                        current = following
                    }
                } else {
                    // This job is the head: replace it with the next job, or stop tracking the node
                    val following = this.next
                    this.next = null
                    if (following != null) {
                        val slot = pending.findInsertIndex(index)
                        pending.keys[slot] = index
                        pending.values[slot] = following
                        return
                    }
                    // No job remains for this index, so the node's rect stops being tracked.
                    val renderNode = NodeChain.requireLayoutNode(layer.node)
                    if (renderNode.isRectTracked) {
                        UiFactory.requireOwner(renderNode).rectManager.rects.setTracked(
                            renderNode.id,
                            false
                        )
                    }
                    return
                }
            }
            // Otherwise look for this job in the list starting at head
            var current = scheduler.head
            if (current === this) {
                scheduler.head = this.next
                // Clear references to the rest of the list
                this.next = null
                return
            }
            // previous trails current by one, so a match can be unlinked by pointing previous past
            // it.
            var next = current?.next
            while (true) {
                val previous = current
                current = next
                if (current == null) {
                    break
                }
                if (current === this) {
                    previous?.next = current.next
                    this.next = null
                    return
                }
                next = current.next
            }
        }

        /**
         * Builds a RenderKey and passes it to callback; nothing happens while the node is
         * detached. The mask is the packed width and height stored by updateParams.
         */
        fun render(x: Long, y: Long, size: Long, playbackTime: Long, transform: FloatArray?) {
            val mask = lastKey
            val layer = this.layer
            val rec = NodeChain.requireCoordinator(layer, 2)
            val ds = NodeChain.requireLayoutNode(layer)
            val attached = ds.isAttached()
            val nodes = ds.nodes
            val key = if (!attached) {
                null
            } else if (nodes.outerCoordinator !== rec) {
                // Convert the packed integer offset into a packed float offset and map it from
                // the node's coordinator into the outer coordinator
                val xBits = (x shr 32).toInt().toFloat().toRawBits().toLong()
                val topLeft =
                    ((x and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or
                        (xBits shl 32)
                val position = rec.position
                val outer = nodes.outerCoordinator
                val offsetInRender =
                    OffsetRounding.round(outer.localPositionOf(rec, topLeft, true))
                // The second offset adds rec.position to offsetInRender half by half as Ints. For
                // example, (10, 20) plus (1, 2) gives (11, 22); each half wraps on overflow.
                RenderKey(
                    offsetInRender,
                    (0xffffffffL and ((offsetInRender and 0xffffffffL).toInt() +
                        (position and 0xffffffffL).toInt()).toLong()) or
                        (((offsetInRender shr 32).toInt() + (position shr 32).toInt()).toLong() shl 32),
                    size,
                    playbackTime,
                    mask,
                    transform,
                    layer
                )
            } else {
                RenderKey(x, y, size, playbackTime, mask, transform, layer)
            }
            if (key == null) {
                return
            }
            callback(key)
        }
    }

    /**
     * Head of the linked list of jobs.
     */
    var head: TileDrawJob? = null

    /**
     * Jobs keyed by their index.
     */
    val pending = IntKeyMap<TileDrawJob>()

    fun scheduleTile(
        tileDrawJob: TileDrawJob,
        x: Long,
        y: Long,
        transform: FloatArray?,
        frameTimeNanos: Long
    ) {
        // For frame times of zero or more, subtracting Long.MIN_VALUE overflows to a negative
        // diff. The explicit MIN_VALUE check still lets the first frame render.
        val diff = frameTimeNanos - tileDrawJob.lastTimestamp
        // Render when the frame time is past the job's last timestamp, or the job has never
        // rendered.
        if (diff > 0 ||
            tileDrawJob.lastTimestamp == Long.MIN_VALUE
        ) {
            tileDrawJob.lastTimestamp = frameTimeNanos
            // The job's stored x and y are used as the offsets. This call's x and y are passed on
            // as size and playbackTime.
            tileDrawJob.render(
                x = tileDrawJob.lastX,
                y = tileDrawJob.lastY,
                size = x,
                playbackTime = y,
                transform = transform
            )
        }
    }

    /**
     * Stores new offsets, transform and size. Returns true if any of them changed.
     */
    fun updateParams(
        offset: Long,
        time: Long,
        transform: FloatArray?,
        remainingWidth: Int,
        remainingHeight: Int
    ): Boolean {
        var updateOrderingMap = false
        if (!PackedOffsets.equal(time, lastTime)) {
            lastTime = time
            updateOrderingMap = true
        }
        if (!PackedOffsets.equal(offset, lastOffset)) {
            lastOffset = offset
            updateOrderingMap = true
        }
        // Any non-null transform counts as a change, even the same array passed again.
        if (transform != null) {
            this.transform = transform
            updateOrderingMap = true
        }
        // Width goes in the high half and height in the low half; width 2 and height 3 give
        // 0x0000000200000003. The mask stops a negative height from setting the high bits.
        val key = (remainingWidth.toLong() shl 32) or (remainingHeight.toLong() and 0xFFFFFFFFL)
        if (key != lastKey) {
            lastKey = key
            updateOrderingMap = true
        }
        return updateOrderingMap
    }

    // Packed width and height last passed to [updateParams].
    var lastKey: Long = 0
}
