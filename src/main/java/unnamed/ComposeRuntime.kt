/*
 * Holds runtime-wide tracing hooks, internal-error helpers and shared group keys, plus
 * recomposeMovableContent, which lifts a movable content group out of a live slot table. Trace
 * calls emit native begin and end events only while a tracer is set and PerfettoTracing reports
 * enabled, so each beginTrace needs a matching endTrace under the same condition.
 * recomposeMovableContent runs in a fixed order: detach the group's nodes through the applier,
 * move pending invalidations that lie inside the group onto the reference, move the group into a
 * new SlotTable2 under a writer, then give restart scopes in it an owner that keeps invalidations
 * it can't pass up.
 */
package unnamed

import androidx.tracing.perfetto.jni.PerfettoNative

/**
 * Assigning a non-null tracer is one of the two conditions for isTracingEnabled; while it is null
 * every trace call here does nothing.
 */
var tracer: RuntimeTracer? = null

fun beginTrace(key: String, line: Int, dirtyA: Int, dirtyB: Int) {
    // The enable check is repeated on each call, so callers test isTracingEnabled around both
    // begin and end, as SelectableOverlayRow does, to keep events paired.
    if (isTracingEnabled) {
        PerfettoNative.nativeTraceEventBegin(0, key)
    }
}

/** Ends and outer trace span.
 *
 * Used to declare the end of an trace span started by [beginTrace].
 */
fun endTrace() {
    if (isTracingEnabled) {
        PerfettoNative.nativeTraceEventEnd()
    }
}

/** Returns true if tracing is currently enabled.
 */
val isTracingEnabled get() = tracer != null && PerfettoTracing.isEnabled

/** Throw an error with a standard message that includes a call to action to notify the Compose team.
 * [message] describes the problem encountered.
 */
fun signalInternalError(message: String) {
    // Always throws, but is declared as returning Unit, so the compiler does not treat code after
    // a call as unreachable, unlike throwInternalError, which returns Nothing.
    throw InternalRuntimeError(
        "Compose Runtime internal error. Unexpected or incorrect use of the Compose " +
                "internal runtime API ($message). Please report to Google or use " +
                "https://goo.gle/compose-feedback"
    )
}

/** Throw an error with a standard message that includes a call to action to notify the Compose team.
 * [message] describes the problem encountered.
 */
fun throwInternalError(message: String): Nothing =
    throw InternalRuntimeError(
        "Compose Runtime internal error. Unexpected or incorrect use of the Compose " +
                "internal runtime API ($message). Please report to Google or use " +
                "https://goo.gle/compose-feedback"
    )

val providerKey: NamedKey = NamedKey("provider")
val providerLocalKey: NamedKey = NamedKey("provider")
val compositionLocalMapKey: NamedKey = NamedKey("compositionLocalMap")
val providersKey: NamedKey = NamedKey("providers")
val referenceKey: NamedKey = NamedKey("reference")

/**
 * Moves the group referenced by [from] out of [to] into a new slot table. The nodes of the group
 * are removed through [applier], and invalidations of scopes inside the group are carried along
 * in [from].
 */
@Suppress("UNCHECKED_CAST")
fun recomposeMovableContent(
    parent: ScopeNode,
    from: MovableContentReference,
    to: SizeDelegate,
    applier: NodeApplier<*>?,
): MovableContentSnapshot {
    // GroupComposer.Empty is used here only as a marker value, later standing in for a missing
    // first slot.
    val composer = GroupComposer.Empty

    val slotTable = SlotTable2()
    // The new table copies the source's optional bookkeeping: source information is collected and
    // a calledBy map created only if to has them.
    if (to.sourceInformationMap != null) {
        slotTable.collectSourceInformation()
    }
    if (to.calledByMap != null) {
        slotTable.calledByMap = SwissHashMap()
    }

    // Remove the nodes of the current group from the nearest enclosing node
    val nodes = to.currentGroup

    // Node removal happens only when an applier is given and the current group emits at least one
    // node.
    if (applier != null && to.nodeCount(nodes) > 0) {
        // Walks up from to.parent to the nearest group that is itself a node; the loop stops at
        // group 0 without testing whether it is one.
        var group = to.parent
        while (group > 0 && !to.isNode(group)) {
            group = to.parentOf(to.groups, group)
        }
        // If no enclosing node group is found, no nodes are removed and the applier is never
        // entered.
        if (group >= 0 && to.isNode(group)) {
            val offset = to.node(group)
            val allocated: Int = group + to.groupSize(group)
            // Sums the nodes of child groups that end at or before the current group, giving the
            // current group's first node index inside the enclosing node. Example: node group 4
            // with children at 5 (a node) and 6 (size 3, holding two nodes) before current group 9
            // gives removed = 1 + 2 = 3, then group 9 ends past 9 and the loop stops.
            var idx = group + 1
            var removed = 0
            while (idx < allocated) {
                val size: Int = idx + to.groupSize(idx)
                if (size > nodes) {
                    break
                }
                removed += if (to.isNode(idx)) 1 else to.nodeCount(idx)
                idx = size
            }
            // A group that is itself a node counts as one; otherwise all nodes it contains are
            // counted.
            val inserted = if (to.isNode(nodes)) 1 else to.nodeCount(nodes)

            (applier as NodeApplier<Any?>).down(offset)
            applier.remove(removed, inserted)
            applier.up()
        }
    }

    // Move invalidations of scopes anchored inside the moved group over to [from]
    val anchor = from.anchor
    // Skipped when the reference's anchor no longer points into the table, so no invalidations
    // move.
    if (anchor.isValid()) {
        // parent must be a ScopeNodeImpl here; any other type fails the cast with
        // ClassCastException.
        val composition = parent as ScopeNodeImpl
        val invalidations: List<Pair<RestartScope, Any?>> =
            if (composition.invalidations.size > 0) {
                val list = ArrayList<Pair<RestartScope, Any?>>()
                val scopeMap = composition.invalidations
                val metadata = scopeMap.metadata
                // Each metadata Long holds eight one-byte slot markers; with fewer than two words
                // lastIndex is negative and the scan is skipped.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Skips a word when every byte has its high bit set and low bit clear, so
                        // no byte in it can be below 128, the occupied marker tested per byte
                        // below.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for each word before lastIndex and 7 at lastIndex: with
                            // lastIndex 2, i = 0 gives (-2).inv() = 1, ushr 31 = 0, count 8; i = 2
                            // gives (0).inv() = -1, ushr 31 = 1, count 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    // Entry index is word index times 8 plus byte position, so
                                    // word 2 byte 3 maps to entry 19 of keys and values.
                                    val index = (i shl 3) + j
                                    val key = scopeMap.keys[index]
                                    val value = scopeMap.values[index]
                                    val remove: Boolean
                                    // A key maps to one instance or to a ScopeSet of instances; a
                                    // set is scanned the same way, matching instances are removed
                                    // one at a time, and the key is dropped once its set is empty.
                                    if (value is ScopeSet) {
                                        val elements = value.elements
                                        val setMetadata = value.metadata
                                        val setLastIndex = setMetadata.size - 2
                                        if (setLastIndex >= 0) {
                                            var k = 0
                                            while (true) {
                                                var setSlot = setMetadata[k]
                                                if (((setSlot.inv() shl 7) and setSlot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                    val setCount = 8 - ((k - setLastIndex).inv() ushr 31)
                                                    for (m in 0 until setCount) {
                                                        if ((setSlot and 0xffL) < 128L) {
                                                            val elementIndex = (k shl 3) + m
                                                            val instance = elements[elementIndex]
                                                            val scope = key as RestartScope
                                                            val scopeAnchor = scope.anchor
                                                            if (scopeAnchor != null) {
                                                                // A scope moves when its group's location lies in
                                                                // [start, end) of the moved group; a group starting
                                                                // at 10 with size 5 covers locations 10 to 14.
                                                                val groupAnchor = AnchorUtils.resolve(anchor)
                                                                val scopeGroupAnchor = AnchorUtils.resolve(scopeAnchor)
                                                                val start = to.anchorIndex(groupAnchor)
                                                                val end = GroupArrays.groupSize(to.groups, start) + start
                                                                val location = scopeGroupAnchor.location
                                                                if (start <= location && location < end) {
                                                                    list.add(Pair(scope, instance))
                                                                    value.removeElementAt(elementIndex)
                                                                }
                                                            }
                                                        }
                                                        setSlot = setSlot shr 8
                                                    }
                                                    if (setCount != 8) {
                                                        break
                                                    }
                                                }
                                                if (k == setLastIndex) {
                                                    break
                                                }
                                                k++
                                            }
                                        }
                                        remove = value.isEmpty()
                                    } else {
                                        val scope = key as RestartScope
                                        val scopeAnchor = scope.anchor
                                        // Scopes without an anchor stay in the composition's map.
                                        if (scopeAnchor != null) {
                                            val groupAnchor = AnchorUtils.resolve(anchor)
                                            val scopeGroupAnchor = AnchorUtils.resolve(scopeAnchor)
                                            val start = to.anchorIndex(groupAnchor)
                                            val end = GroupArrays.groupSize(to.groups, start) + start
                                            val location = scopeGroupAnchor.location
                                            if (start <= location && location < end) {
                                                list.add(Pair(scope, value))
                                                remove = true
                                            } else {
                                                remove = false
                                            }
                                        } else {
                                            remove = false
                                        }
                                    }
                                    if (remove) {
                                        // The entry is removed only after its value was examined
                                        // and, in the single-value case, added to list.
                                        scopeMap.removeValueAt(index)
                                    }
                                }
                                slot = slot shr 8
                            }
                            // A count below 8 occurs only on the last word, so this and the index
                            // check below both end the scan.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                list
            } else {
                emptyList()
            }

        // Existing invalidations on from are kept first, followed by those found now in scan
        // order.
        from.invalidations =
            from.invalidations + invalidations
    }

    // The whole insert runs in try so a failure closes the writer with false and rethrows;
    // close(true) runs only after endInsert completes.
    val writer = slotTable.openWriter()
    val tables =
        try {
            writer.beginInsert()
            // The new root group is keyed by from.content and marked, and from.parameter is
            // written into it before the moved group is placed inside it.
            writer.startGroup(126665345, from.content, false, composer)
            writer.markGroup()

            writer.update(from.parameter)

            // moveTo moves the group at from.anchor out of to into this writer and returns anchors
            // for the moved groups, which drive the owner step below; skipGroup then steps past
            // that group so endGroup closes the root.
            val tables =
                to.moveTo(
                    AnchorUtils.resolve(from.anchor),
                    writer,
                )
            writer.skipGroup()

            writer.endGroup()
            writer.endInsert()
            tables
        } catch (throwable: Throwable) {
            writer.close(false)
            throw throwable
        }
    writer.close(true)
    val snapshot = MovableContentSnapshot(slotTable)

    // Give restart scopes in the moved groups an owner that defers invalidations it can't apply
    if (!tables.isEmpty()) {
        val size = tables.size
        for (i in 0 until size) {
            val groupAnchor = tables[i] as GroupAnchor
            if (slotTable.ownsAnchor(groupAnchor)) {
                val group = slotTable.anchorIndex(groupAnchor)
                val slot = GroupArrays.slotStart(slotTable.groups, group)
                val next = group + 1
                // Groups are stored as five ints each, and the value at next * 5 + 4 is used as
                // this group's slot end; the last group ends at the slot array's size.
                val slotEnd = if (next < slotTable.groupsSize) slotTable.groups[next * 5 + 4] else slotTable.slots.size
                // A group with no slots yields GroupComposer.Empty instead of reading past its own
                // slot range.
                val firstSlot = if (slotEnd - slot > 0) slotTable.slots[slot] else composer
                if (firstSlot is RestartScope) {
                    val owner = object : ScopeOwner {
                        override fun recordRead(value: Any?) {}

                        override fun onDisposed() {}

                        // Forwards to parent when it is a ScopeOwner; an IGNORED result, or no
                        // such parent, appends the pair to from.invalidations and reports
                        // SCHEDULED so the invalidation stays with the moved content.
                        override fun invalidate(scope: RestartScope, instance: Any?): InvalidationOutcome {
                            val parentOwner = parent as? ScopeOwner
                            val outcome = parentOwner?.invalidate(scope, instance) ?: InvalidationOutcome.IGNORED
                            if (outcome == InvalidationOutcome.IGNORED) {
                                from.invalidations = from.invalidations + Pair(scope, instance)
                                return InvalidationOutcome.SCHEDULED
                            }
                            return outcome
                        }
                    }
                    // The second writer follows the same rule as the insert: close with false and
                    // rethrow on failure, close with true otherwise.
                    val adoptWriter = slotTable.openWriter()
                    try {
                        RestartScope.adoptAnchoredScopes(adoptWriter, tables, owner)
                    } catch (throwable: Throwable) {
                        adoptWriter.close(false)
                        throw throwable
                    }
                    adoptWriter.close(true)
                    return snapshot
                }
            }
        }
    }
    return snapshot
}
