/*
 * Dispatches a two-argument callback on the stored type code. Codes 0 and 1, and any code other
 * than 0, 1 or 2, render a composable that takes pendingValues as its argument, while code 2
 * flushes an EventBridge. For code 2 it holds the bridge lock throughout. It walks every occupied
 * slot of the bridge's pending-values table through a FilterLambda2 built from the incoming set,
 * then emits Unit to each pending entry and clears the entries. The flags argument is never
 * stored, and the EventBridge constructor fixes the type at 2.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.DesignSelector
import st.babyli.babylist.feature.registry.checklist.category.fsaHsaBanner
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen
import st.babyli.babylist.feature.shop.productlist.NoResultsContent
import androidx.compose.runtime.Composer

class MultiActionLambda5 : Function2<Any?, Any?, Any?> {
    @JvmField
    val type: Int

    @JvmField
    val pendingValues: Any?

    constructor(eventBridge: EventBridge) {
        type = 2
        pendingValues = eventBridge
    }

    /**
     * flags is dropped here; only type and pendingValues decide what invoke does.
     */
    constructor(flags: Int, type: Int, pendingValues: Any?) {
        this.type = type
        this.pendingValues = pendingValues
    }

    /**
     * first is a Composer in the composable branches and a Set of values in branch 2; second is
     * never read, and every branch returns Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (type) {
            0 -> {
                val pendingChildren = pendingValues
                NoResultsContent(
                    pendingChildren as CatalogProductListScreen.ProductListUiModel,
                    first as Composer,
                    packBits(1)
                )
                Unit
            }

            1 -> {
                val pendingChildren = pendingValues
                DesignSelector(
                    pendingChildren as CreateEditHostedEventScreen.State,
                    first as Composer,
                    packBits(1)
                )
                Unit
            }

            2 -> {
                val bridge = pendingValues as EventBridge
                val values = first as Set<*>
                // Both table scans and the final clear run inside one synchronized block on
                // bridge.lock.
                synchronized(bridge.lock) {
                    val eventMap = bridge.pendingValues
                    val listener = FilterLambda2(0, values, bridge)
                    val keys = eventMap.elements
                    val lookup = eventMap.metadata
                    // Groups 0 through size - 2 are scanned and the final metadata word is
                    // skipped; an array shorter than two words skips the scan entirely.
                    val last = lookup.size - 2
                    if (last >= 0) {
                        var i = 0
                        while (true) {
                            // Each Long packs the states of eight slots, one per byte, so group i
                            // covers elements i*8 through i*8+7.
                            var m = lookup[i]
                            // Each metadata byte below 0x80 marks an occupied slot.
                            if (((m.inv() shl 7) and m and -9187201950435737472L) != -9187201950435737472L) {
                                // target is 8 for every group but the last. When i == last, (i -
                                // last).inv() is -1, and -1 ushr 31 is 1, so only 7 bytes are
                                // read.
                                val target = 8 - ((i - last).inv() ushr 31)
                                var iter = 0
                                while (iter < target) {
                                    if ((m and 0xffL) < 128L) {
                                        listener.invoke(keys[(i shl 3) + iter])
                                    }
                                    // Shifting right brings the next slot's byte into the low
                                    // eight bits for the next check.
                                    m = m shr 8
                                    ++iter
                                }
                                // Only the last group reads fewer than eight bytes, so a short
                                // group ends the scan.
                                if (target != 8) break
                            }
                            if (i == last) break
                            i += 1
                        }
                    }
                    // Second pass with the same group walk over pendingEntries; each occupied
                    // element is an EventSink3 and receives Unit.
                    val eventEntries = bridge.pendingEntries
                    val entryKeys = eventEntries.elements
                    val entryLookup = eventEntries.metadata
                    val n = entryLookup.size - 2
                    if (n >= 0) {
                        var i1 = 0
                        while (true) {
                            var m = entryLookup[i1]
                            if (((m.inv() shl 7) and m and -9187201950435737472L) != -9187201950435737472L) {
                                val target = 8 - ((i1 - n).inv() ushr 31)
                                var iter = 0
                                while (iter < target) {
                                    if ((m and 0xffL) < 128L) {
                                        (entryKeys[(i1 shl 3) + iter] as EventSink3).emit(Unit)
                                    }
                                    m = m shr 8
                                    ++iter
                                }
                                if (target != 8) break
                            }
                            if (i1 == n) break
                            i1 += 1
                        }
                    }
                    // Entries are cleared only after every sink has been emitted to, still under
                    // the lock; pendingValues is left untouched.
                    bridge.pendingEntries.clear()
                }
                Unit
            }

            else -> {
                // Any type other than 0, 1 or 2 lands here, and pendingValues is treated as a
                // no-argument callback for the banner.
                val lambdaInstance = pendingValues
                @Suppress("UNCHECKED_CAST")
                fsaHsaBanner(
                    lambdaInstance as Function0<Unit>,
                    first as Composer,
                    packBits(1)
                )
                Unit
            }
        }
    }
}
