/*
 * Turns each incoming array of per-table counters into the set of table names whose counter
 * differs from the previous array. On the first array every name is emitted, and when nothing
 * differs nothing is emitted. The previous array lives in a Ref passed in by the creator and is
 * replaced after every call.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class ChangedIdsEmitter(
    private val previous: Ref.ObjectRef<IntArray>,
    private val collector: FlowCollector<Set<String>>,
    private val tableNames: Array<String>,
    private val tableIds: IntArray,
) : FlowCollector<IntArray> {

    suspend fun emitChanges(changedIds: IntArray) {
        val before = previous.element
        if (before == null) {
            collector.emit(tableNames.toSet())
        } else {
            val changed = ArrayList<String>()
            tableNames.forEachIndexed { index, name ->
                val beforeIds = checkNotNull(previous.element)
                val id = tableIds[index]
                // tableIds maps each name to its slot: name index 0 with id 3 compares before[3]
                // with changedIds[3].
                if (beforeIds[id] != changedIds[id]) {
                    changed.add(name)
                }
            }
            if (changed.isNotEmpty()) {
                collector.emit(changed.toSet())
            }
        }
        previous.element = changedIds
    }

    override suspend fun emit(value: IntArray) {
        emitChanges(value)
    }
}
