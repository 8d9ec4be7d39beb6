/*
 * Streams sets of changed table names for a group of tables. It registers an observer for their
 * ids, waits for pending changes on the query context, then feeds the database's flow through a
 * ChangedIdsEmitter. The observer is removed if that setup throws, or when collection ends.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

internal class ChangedIdsFlowCollector(
    private val database: StateSource,
    private val tableIds: IntArray,
    private val tableNames: Array<String>,
) {

    suspend fun collect(collector: FlowCollector<Set<String>>) {
        // Setup and waiting run only when addObserver returns true; otherwise collection starts
        // straight away.
        if (database.tracker.addObserver(tableIds)) {
            try {
                val context: CoroutineContext = DatabaseContexts.resolveContext(database.queryContext, false)
                withContext(context) {
                    database.awaitChanges()
                }
            } catch (e: Throwable) {
                database.tracker.removeObserver(tableIds)
                throw e
            }
        }
        // The observer is only released once collecting ends, collecting never completes normally
        try {
            val initialVersions = Ref.ObjectRef<IntArray>()
            val emitter = ChangedIdsEmitter(
                previous = initialVersions,
                collector = collector,
                tableNames = tableNames,
                tableIds = tableIds,
            )
            database.flow.collect(emitter)
        } finally {
            database.tracker.removeObserver(tableIds)
        }
    }
}
