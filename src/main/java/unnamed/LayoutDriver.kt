/*
 * LayoutDriver keeps each node's bounds as a three-long entry in one flat array, found by a linear
 * scan on the key field selected by 33554431, and passes changed bounds on to tile jobs in
 * `tiles.pending`. `arrange` picks a fast path that adds translation offsets, or falls back to
 * `updateTransform`, which walks the slot chain through matrices. Both paths write or insert an
 * entry, set bit 60 on it and set `needsLayout`. The delayed `flush` then runs the callbacks,
 * dispatches the marked entries, clears bit 60 and schedules tiles. `removeNode` only tombstones
 * an entry; the array is compacted later, during a flush that finds `needsCompact` set.
 */
package unnamed

// Keeps node bounds in a packed array (three longs per entry: top-left, bottom-right, key and flags)
// and dispatches bounds updates to registered callbacks.
public class LayoutDriver(public val view: HostView) {
    /**
     * `size` counts longs, not entries: every scan steps `idx` by 3 while `idx < size`, and
     * compaction stores the number of longs copied.
     */
    val nodes = PackedEdgeList()
    /**
     * Supplies the table of pending tile jobs, keyed by an entry's key field. It also supplies the
     * `head` job list, the `frameId` deadline and the `lastTime`/`lastOffset`/`transform` values
     * passed to each job.
     */
    val tiles = TileUpdateScheduler()
    /**
     * Each callback runs in list order at the start of a flush that has `needsLayout` set, before
     * any changed bounds are dispatched.
     */
    val flushCallbacks = CallbackList<() -> Unit>(null)

    /**
     * Wall-clock target of the currently posted flush; -1 before the first post. `scheduleFlush`
     * compares it with `tiles.frameId` to avoid posting again for the same target.
     */
    var pendingTime: Long = -1
    /**
     * The Runnable posted to `view`. It is kept so that a repost or a direct `flush` call can
     * remove it first, which stops the flush from running twice.
     */
    var pendingFlush: Runnable? = null

    val flushTask = PositionDispatchLambda(this)
    /**
     * A single rectangle reused by every `updateTransform` call. The recursion into children is
     * safe only because the rectangle is read into locals before recursing.
     */
    val scratch = Matrix2()

    /**
     * Set by `arrange`, `updateTransform` and `removeNode`. `flush` clears it and then runs the
     * callbacks and the dispatch of changed entries.
     */
    var needsLayout = false
    var needsPaint = false
    /**
     * Set only by `removeNode`. `flush` reacts by dropping tombstoned entries from the array.
     */
    var needsCompact = false

    /**
     * Both arrays start with 192 longs (64 entries). Compaction copies between them and is bounded
     * by both lengths.
     */
    init {
        nodes.longs = LongArray(192)
        nodes.scratch = LongArray(192)
    }

    public fun arrange(node: DetachableNode) {
        // Nodes outside the tree, or whose grid entry is already current, are left untouched and
        // trigger no flush.
        if (!node.isInTree || !node.gridDirty) return

        val state = node.state
        val parent = node.parent()
        // A missing parent gives origin 0. A parent with a dirty transform yields the sentinel,
        // which forces the transform path. Otherwise the parent's cached offset is recomputed
        // lazily, only when `offsetDirty` is set.
        val parentOffset = when {
            parent == null -> 0L
            parent.transformDirty -> 9223372034707292159L
            else -> {
                if (parent.offsetDirty) {
                    parent.offsetDirty = false
                    parent.cachedOffset = computeOffset(parent)
                }
                parent.cachedOffset
            }
        }

        val slot = state.last
        // The sentinel means the parent's position is not a plain translation (see
        // `computeOffset`), so the bounds must come from the full transform walk.
        if (offsetsEqual(parentOffset, 9223372034707292159L)) {
            updateTransform(node)
        } else {
            val matrixHolder = slot.matrixHolder
            if (matrixHolder != null && !matrixHolder.underlyingMatrix.isIdentityMatrix()) {
                updateTransform(node)
            } else if (node.transformDirty) {
                updateTransform(node)
                refreshOffset(node)
            } else {
                val childOffset = slot.offset
                // Offsets pack x into the high 32 bits and y into the low 32 bits, as the `shr 32`
                // and `toInt()` reads below show.
                val absOffset = addOffsets(parentOffset, childOffset)
                val measurable = node.measureState.measurable
                val w = measurable.measuredWidth
                val h = measurable.measuredHeight
                val key = node.gridKey
                // A node already in the grid has its existing entry rewritten in place; otherwise
                // a new entry is inserted.
                if (node.inGrid) {
                    val layerBits = key and 33554431
                    if (parent != null) {
                        val parentLayer = parent.gridKey
                        val nodeLeft = (absOffset shr 32).toInt()
                        val nodeTop = absOffset.toInt()
                        val rects = nodes
                        val count = rects.size
                        val packed = rects.longs
                        val clipIdx = packed.size - 2
                        var idx = 0
                        // Scans forward for the parent's entry, then continues only past it for
                        // this node's entry, so a child entry is found only if it follows its
                        // parent. Example: parent top-left (10,20), node offset (5,5), size 30x40
                        // gives bounds (15,25)-(45,65).
                        outer@ while (idx < clipIdx && idx < count) {
                            val parentIdx = idx + 2
                            val pLayer = packed[parentIdx].toInt() and 33554431
                            if (pLayer == parentLayer) {
                                val pOffset = packed[idx]
                                val pLeft = (pOffset shr 32).toInt() + nodeLeft
                                val pTop = pOffset.toInt() + nodeTop
                                val pRight = pLeft + w
                                val pBottom = pTop + h
                                idx += 3
                                while (idx < clipIdx && idx < count) {
                                    val childIdx = idx + 2
                                    val childKey = packed[childIdx]
                                    val cLayer = childKey.toInt() and 33554431
                                    if (cLayer == layerBits) {
                                        val cOffset = packed[idx]
                                        val dx = pLeft - (cOffset shr 32).toInt()
                                        val dy = pTop - cOffset.toInt()
                                        packed[idx] = (pLeft.toLong() shl 32) or (pTop.toLong() and 0xFFFFFFFF)
                                        packed[idx + 1] = (pRight.toLong() shl 32) or (pBottom.toLong() and 0xFFFFFFFF)
                                        // Bit 60 marks the entry as changed; it copies bit 63.
                                        packed[childIdx] = childKey or ((childKey shr 63 and 1L) shl 60)
                                        // An unchanged top-left means the entries after this one
                                        // need no shift, so the scan stops.
                                        if (dx == 0 && dy == 0) {
                                            break@outer
                                        }
                                        idx += 3
                                        // Shift the entries that follow this one by the same delta.
                                        rects.shiftRange(dx, dy, (childKey and UnsignedConstants.ENTRY_MASK) or ((idx and 33554431).toLong() shl 25))
                                        break@outer
                                    }
                                    idx += 3
                                }
                                // Once the parent entry has been found, scanning ends whether or
                                // not the node's own entry turned up after it.
                                break
                            } else {
                                idx += 3
                            }
                        }
                    } else {
                        // A root node's bounds come straight from its absolute offset, and only
                        // the first entry with a matching key is updated.
                        val posLeft = (absOffset shr 32).toInt()
                        val posTop = absOffset.toInt()
                        val posRight = posLeft + w
                        val posBottom = posTop + h
                        val rects = nodes
                        val count = rects.size
                        val packed = rects.longs
                        val clipIdx = packed.size - 2
                        var idx = 0
                        while (idx < clipIdx && idx < count) {
                            val childIdx = idx + 2
                            val childKey = packed[childIdx]
                            val cLayer = childKey.toInt() and 33554431
                            if (cLayer == layerBits) {
                                val cOffset = packed[idx]
                                packed[idx] = (posLeft.toLong() shl 32) or (posTop.toLong() and 0xFFFFFFFF)
                                packed[idx + 1] = (posRight.toLong() shl 32) or (posBottom.toLong() and 0xFFFFFFFF)
                                packed[childIdx] = childKey or ((childKey shr 63 and 1L) shl 60)
                                val dx = posLeft - (cOffset shr 32).toInt()
                                val dy = posTop - cOffset.toInt()
                                // A shift happens only when the top-left moved. Example: old
                                // (0,0), new (4,-2) shifts the following entries by dx 4 and dy
                                // -2.
                                if (dx != 0 || dy != 0) {
                                    rects.shiftRange(dx, dy, (UnsignedConstants.ENTRY_MASK and childKey) or (((idx + 3) and 33554431).toLong() shl 25))
                                }
                                break
                            }
                            idx += 3
                        }
                    }
                } else {
                    node.inGrid = true
                    // These three booleans, and whether the key has pending tile jobs, are stored
                    // with the new entry by `insert`.
                    val valid = state.hasFlag(1024)
                    val hidden = state.hasFlag(16)
                    val dirty = key in tiles.pending
                    if (parent != null) {
                        val parentLayer = parent.gridKey
                        val layerBits = key and 33554431
                        val nodeLeft = (absOffset shr 32).toInt()
                        val nodeTop = absOffset.toInt()
                        val rects = nodes
                        val packed = rects.longs
                        // Scans backward from the last entry to find the parent's entry, and
                        // passes that entry's index to `insert`.
                        var idx = rects.size - 3
                        while (idx >= 0) {
                            val childIdx = idx + 2
                            val cLayer = packed[childIdx].toInt() and 33554431
                            if (cLayer == parentLayer) {
                                val childLeft = (packed[idx] shr 32).toInt() + nodeLeft
                                val childTop = packed[idx].toInt() + nodeTop
                                rects.insert(layerBits, childLeft, childTop, childLeft + w, childTop + h, parentLayer, valid, hidden, dirty, idx)
                                break
                            }
                            idx -= 3
                        }
                    } else {
                        val nodeLeft = (absOffset shr 32).toInt()
                        val nodeTop = absOffset.toInt()
                        // A root entry is inserted with parent key 0 and flag value 544.
                        PackedEdgeList.insertDefault(nodes, key, nodeLeft, nodeTop, nodeLeft + w, nodeTop + h, 0, valid, hidden, dirty, 544)
                    }
                }
            }
        }
        // Only `arrange` schedules a flush. Callers of `updateTransform` or `removeNode` rely on a
        // later `arrange` or flush to push their changes out.
        node.gridDirty = false
        needsLayout = true
        scheduleFlush()
    }

    /**
     * Rebuilds bounds by starting from (0,0,w,h) and walking `state.last` through `next`, applying
     * each slot's non-identity matrix and offset. It marks this node and, recursively, every
     * in-tree child as transform-dirty and writes their entries.
     */
    public fun updateTransform(node: DetachableNode) {
        node.transformDirty = true
        val state = node.state
        var slot: LayoutSlot? = state.last

        val measurable = node.measureState.measurable
        val mw = measurable.measuredWidth.toFloat()
        val mh = measurable.measuredHeight.toFloat()
        val s = scratch
        s.x = 0f
        s.y = 0f
        s.width = mw
        s.height = mh

        while (slot != null) {
            val child = slot.node
            // Shortcut: at an ancestor's own last slot whose transform is clean and whose entry
            // exists, translate by that entry's top-left and stop walking.
            if (slot === child.state.last && !child.transformDirty) {
                val cached = findRect(child)
                if (!offsetsEqual(cached, 9223372034707292159L)) {
                    // The integer x and y are converted to floats, and their raw bits are packed
                    // high/low into the single long that `translate` takes.
                    s.translate(((cached shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or (cached.toInt().toFloat().toRawBits().toLong() and 0xFFFFFFFF))
                    break
                }
            }
            val matrixHolder = slot.matrixHolder
            matrixHolder?.let {
                val m = matrixHolder.underlyingMatrix
                if (!m.isIdentityMatrix()) {
                    m.multiplyInto(s)
                }
            }
            val offset = slot.offset
            s.translate(((offset shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or (offset.toInt().toFloat().toRawBits().toLong() and 0xFFFFFFFF))
            slot = slot.next
        }

        // Float-to-int conversion truncates toward zero; for example, 12.7 becomes 12 and -3.5
        // becomes -3.
        val packedX = s.x.toInt()
        val packedY = s.y.toInt()
        val packedW = s.width.toInt()
        val packedH = s.height.toInt()
        val key = node.gridKey
        val wasInGrid = node.inGrid
        node.inGrid = true

        var found = false
        // Only a node already marked in the grid is looked up. Otherwise, or when the lookup
        // fails, a new entry is inserted with parent key -1 for a root and flag value 512.
        if (wasInGrid) {
            val rects = nodes
            val query = key and 33554431
            val count = rects.size
            val packed = rects.longs
            val clipIdx = packed.size - 2
            var idx = 0
            while (idx < clipIdx && idx < count) {
                val childIdx = idx + 2
                val packedKey = packed[childIdx]
                val storedKey = packedKey.toInt() and 33554431
                if (storedKey == query) {
                    packed[idx] = (packedX.toLong() shl 32) or (packedY.toLong() and 0xFFFFFFFF)
                    packed[idx + 1] = (packedW.toLong() shl 32) or (packedH.toLong() and 0xFFFFFFFF)
                    packed[childIdx] = packedKey or ((packedKey shr 63 and 1L) shl 60)
                    found = true
                    break
                }
                idx += 3
            }
        }
        if (!found) {
            val parentKey = node.parent()?.gridKey ?: -1
            PackedEdgeList.insertDefault(nodes, key, packedX, packedY, packedW, packedH, parentKey, state.hasFlag(1024), state.hasFlag(16), key in tiles.pending, 512)
        }

        node.gridDirty = false
        needsLayout = true

        // Children are recomputed after this node's entry is written, so a child's shortcut lookup
        // of an ancestor entry sees current bounds.
        val children = node.children()
        val items = children.items
        val len = children.size
        for (i in 0 until len) {
            val child = items[i] as DetachableNode
            if (child.isInTree) {
                updateTransform(child)
            }
        }
    }

    /**
     * Tombstones the first matching entry with -1,-1 and `EXPONENT_MASK` as its key, which
     * compaction later drops. It sets `gridDirty` so that a later `arrange` inserts the node
     * again.
     */
    public fun removeNode(node: DetachableNode) {
        if (!node.inGrid) return
        val key = node.gridKey and 33554431
        val rects = nodes
        val count = rects.size

        var idx = 0
        val clipIdx = rects.longs.size - 2
        while (idx < clipIdx && idx < count) {
            val childIdx = idx + 2
            val packedKey = rects.longs[childIdx]
            val storedKey = packedKey.toInt() and 33554431
            if (storedKey == key) {
                rects.longs[idx] = -1
                rects.longs[idx + 1] = -1
                rects.longs[childIdx] = UnsignedConstants.EXPONENT_MASK
                break
            }
            idx += 3
        }

        node.inGrid = false
        node.gridDirty = true
        needsLayout = true
        needsCompact = true
    }

    /**
     * Returns the top-left of the first entry whose key field matches. It returns the sentinel
     * when no entry matches, and also when the stored top-left equals `Long.MAX_VALUE`.
     */
    public fun findRect(node: DetachableNode): Long {
        val query = node.gridKey and 33554431
        var found = Long.MAX_VALUE

        val count = nodes.size
        var idx = 0
        val clipIdx = nodes.longs.size - 2
        while (idx < clipIdx && idx < count) {
            val childIdx = idx + 2
            if ((nodes.longs[childIdx].toInt() and 33554431) == query) {
                found = nodes.longs[idx]
                break
            }
            idx += 3
        }

        if (found == Long.MAX_VALUE) return 9223372034707292159L

        val x = (found shr 32).toInt().toLong()
        val y = found.toInt().toLong()
        return (x shl 32) or (y and 0xFFFFFFFF)
    }

    public fun scheduleFlush() {
        val pending = pendingFlush
        val key = tiles.frameId
        // Keeps the existing post when a flush is posted and either no frame deadline is set
        // (negative `frameId`) or the post already targets that deadline.
        if (key < 0L && pending != null || pendingTime == key && pending != null) return

        if (pending != null) view.removeCallbacks(pending)

        val now = System.currentTimeMillis()
        // Example: at now=1000 with `frameId` -1, the target is 1016 and the delay 16 ms; with
        // `frameId` 1100, the target is 1100 and the delay 100 ms.
        val targetTime = maxOf(key, now + 16L)
        pendingTime = targetTime
        val delay = targetTime - now
        val task = Runnable { flushTask.invoke() }
        view.postDelayed(task, delay)
        pendingFlush = task
    }

    public fun flush() {
        // Removes any posted flush so a direct call does not run again when the post fires.
        val pending = pendingFlush
        if (pending != null) {
            view.removeCallbacks(pending)
            pendingFlush = null
        }

        val time = System.currentTimeMillis()
        // Captured before the flags are cleared, so the head-list pass below runs if either pass
        // was requested.
        val flag = needsLayout || needsPaint

        val rects = nodes
        val queue = tiles

        if (needsLayout) {
            needsLayout = false

            val pending = flushCallbacks
            val size = pending.size
            val list = pending.elements
            var slot = 0
            while (slot < size) {
                val cb = list[slot] as () -> Unit
                cb()
                slot++
            }

            val count = rects.size
            val packed = rects.longs
            val clipIdx = packed.size - 2
            var idx = 0
            while (idx < clipIdx && idx < count) {
                val rawKey = packed[idx + 2]
                // Bit 60 marks entries whose bounds changed since the last dispatch.
                if (((rawKey shr 60).toInt() and 1) != 0) {
                    val topLeft = packed[idx]
                    val bottomRight = packed[idx + 1]
                    // Every job chained under the entry's key records the new bounds, but it
                    // renders only when due. A job is due when its timestamp is `Long.MIN_VALUE`
                    // or not later than now; for example, time 1000 with timestamp 1200 is not
                    // due.
                    var rawX = queue.pending[rawKey.toInt() and 33554431]
                    while (rawX != null) {
                        val next = rawX.next
                        val lastTimestamp = rawX.lastTimestamp
                        val isDue = !(time - lastTimestamp < 0L && lastTimestamp != Long.MIN_VALUE)
                        rawX.lastX = topLeft
                        rawX.lastY = bottomRight
                        if (isDue) {
                            rawX.lastTimestamp = time
                            rawX.render(topLeft, bottomRight, queue.lastTime, queue.lastOffset, queue.transform)
                        }
                        rawX = next
                    }
                }
                idx += 3
            }

            // Bit 60 is cleared on every entry after dispatch, so the next flush sees only bounds
            // changed since this one.
            val mask = rects.longs
            val maskSize = rects.size
            var maskIdx = 0
            val maskClipIdx = mask.size - 2
            while (maskIdx < maskClipIdx && maskIdx < maskSize) {
                val lockLayer = maskIdx + 2
                mask[lockLayer] = mask[lockLayer] and (1L shl 60).inv()
                maskIdx += 3
            }
        }

        if (needsPaint) {
            needsPaint = false

            val lastTimestamp = queue.lastTime.toLong()
            val lastX = queue.lastOffset
            val wrapper = queue.transform

            val table = queue.pending
            // The table keeps eight one-byte slot markers per long in `keys`. A byte below 128
            // marks an occupied slot whose value sits at index searchIdx*8+bitIdx, and groups
            // rejected by the test below are skipped whole.
            val keyArray = table.keys
            val valueArray = table.values
            val searchLimit = keyArray.size - 2
            if (searchLimit >= 0) {
                var searchIdx = 0
                @Suppress("KotlinConstantConditions")
                outer@ while (true) {
                    var tiltX = keyArray[searchIdx]
                    if (tiltX.inv() shl 7 and tiltX and -9187201950435737472 != -9187201950435737472) {
                        // The last group scans 7 bytes and every earlier group scans 8. Example:
                        // with searchLimit 3, searchIdx 1 gives (1-3).inv() = 1, which shifts to
                        // 0, so 8 bytes; searchIdx 3 gives 0.inv() = -1, which shifts to 1, so 7
                        // bytes.
                        val bits = 8 - (searchIdx - searchLimit).inv().ushr(31)
                        var bitIdx = 0
                        while (bitIdx < bits) {
                            if ((tiltX and 255) < 128L) {
                                val rectSlot = (searchIdx shl 3) + bitIdx
                                var rawX = valueArray[rectSlot] as TileDrawJob?
                                while (rawX != null) {
                                    // Every job in the slot's chain is scheduled, due or not, with
                                    // the queue's shared values and the current time.
                                    queue.scheduleTile(rawX, lastTimestamp, lastX, wrapper, time)
                                    rawX = rawX.next
                                }
                            }
                            tiltX = tiltX shr 8
                            bitIdx++
                        }
                        if (bits != 8) {
                            break@outer
                        }
                    }
                    if (searchIdx != searchLimit) {
                        searchIdx++
                    } else {
                        break@outer
                    }
                }
            }
        }

        if (flag) {
            val tiltX = queue.lastTime
            val rawY = queue.lastOffset
            val mask = queue.transform
            var bucket = queue.head
            // Each job on the head list has its node looked up from its layer, its top-left taken
            // from the owning driver's grid, and its `lastY` set to that top-left plus the
            // measurable's x and y. Example: top-left (10,20) with x=3 and y=4 gives (13,24).
            while (bucket != null) {
                val prevKey = bucket.layer
                val packedTiles = LayoutInvalidator.nodeFor(prevKey)
                val rawX = LayoutNodeOwners.requireOwner(packedTiles).rectManager.findRect(packedTiles)
                bucket.lastX = rawX
                val offsetX = packedTiles.measureState.measurable
                val layerIds = offsetX.x + (rawX shr 32).toInt()
                val isBehind = offsetX.y
                val tileKeys = isBehind + rawX.toInt()
                bucket.lastY = (layerIds.toLong() shl 32) or (tileKeys.toLong() and 0xFFFFFFFF)
                queue.scheduleTile(bucket, tiltX, rawY, mask, time)
                bucket = bucket.next
            }
        }

        if (needsCompact) {
            needsCompact = false

            // Copy live entries into the scratch array and swap the two arrays.
            val ss = rects.longs
            val ds = rects.size
            val dd = rects.scratch
            val unsignedCount = ss.size - 2
            val expectedCount = dd.size - 2
            var unsignedIndex = 0
            var expectedIndex = 0
            // Entries are kept in their original order. Example: size 9 with the middle entry
            // tombstoned leaves size 6.
            while (expectedIndex < unsignedCount && unsignedIndex < expectedCount && expectedIndex < ds) {
                val rawKey = expectedIndex + 2
                if (ss[rawKey] != UnsignedConstants.EXPONENT_MASK) {
                    dd[unsignedIndex] = ss[expectedIndex]
                    dd[unsignedIndex + 1] = ss[expectedIndex + 1]
                    dd[unsignedIndex + 2] = ss[rawKey]
                    unsignedIndex += 3
                }
                expectedIndex += 3
            }

            // After the swap, the old array becomes scratch with stale contents, which the next
            // compaction overwrites.
            rects.size = unsignedIndex
            rects.longs = dd
            rects.scratch = ss
        }

        // Once the frame deadline has passed, `frameId` is reset to -1, so later posts fall back
        // to the 16 ms delay.
        if (queue.frameId <= time) {
            val mask = queue.pending
            val keyArray = mask.keys
            val valueArray = mask.values
            val searchLimit = keyArray.size - 2
            if (searchLimit >= 0) {
                var searchIdx = 0
                @Suppress("KotlinConstantConditions")
                outer@ while (true) {
                    var tiltX = keyArray[searchIdx]
                    if (tiltX.inv() shl 7 and tiltX and -9187201950435737472 != -9187201950435737472) {
                        val bits = 8 - (searchIdx - searchLimit).inv().ushr(31)
                        var bitIdx = 0
                        while (bitIdx < bits) {
                            if ((tiltX and 255) < 128L) {
                                val rectSlot = (searchIdx shl 3) + bitIdx
                                var rawX = valueArray[rectSlot] as TileDrawJob?
                                while (rawX != null) {
                                    rawX = rawX.next
                                }
                            }
                            tiltX = tiltX shr 8
                            bitIdx++
                        }
                        if (bits != 8) {
                            break@outer
                        }
                    }
                    if (searchIdx != searchLimit) {
                        searchIdx++
                    } else {
                        break@outer
                    }
                }
            }

            var bucket = queue.head
            while (bucket != null) {
                bucket = bucket.next
            }

            queue.frameId = -1L
        }

        // Reposts only while a future deadline is still set; after the reset above, no repost
        // happens here.
        if (queue.frameId > 0L) {
            scheduleFlush()
        }
    }

    public companion object {
        /**
         * Adds the offsets of the slots from `first` up to, but not including, `last`, and returns
         * 0 when that range is empty. It returns the sentinel as soon as any slot carries a
         * non-identity matrix.
         */
        public fun computeOffset(node: DetachableNode): Long {
            val state = node.state
            val stopSlot = state.last
            var slot = state.first
            var total = 0L

            while (slot != null && slot !== stopSlot) {
                val matrixHolder = slot.matrixHolder
                if (matrixHolder != null && !matrixHolder.underlyingMatrix.isIdentityMatrix()) return 9223372034707292159L
                val offset = slot.offset
                total = addOffsets(total, offset)
                slot = slot.next
            }

            return total
        }

        /**
         * Clears `transformDirty` only when the node's last slot has no non-identity matrix. It
         * recomputes the cached offset if stale, then descends into all children, whether in the
         * tree or not, only when that offset is a plain translation.
         */
        public fun refreshOffset(node: DetachableNode) {
            if (!node.transformDirty) return
            val child = node.state.last
            val matrixHolder = child.matrixHolder
            if (matrixHolder != null && !matrixHolder.underlyingMatrix.isIdentityMatrix()) return
            node.transformDirty = false
            if (node.offsetDirty) {
                node.cachedOffset = computeOffset(node)
                node.offsetDirty = false
            }
            if (!offsetsEqual(node.cachedOffset, 9223372034707292159L)) {
                val children = node.children()
                val items = children.items
                val len = children.size
                for (i in 0 until len) {
                    val c = items[i] as DetachableNode
                    refreshOffset(c)
                }
            }
        }
    }
}
