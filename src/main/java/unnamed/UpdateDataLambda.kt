/*
 * Runs queued initializer callbacks against a store and then seals initialization. Each callback
 * receives an UpdateDataCollector that shares the pending value, the initialized flag and the
 * current-data reference with invoke. Once invoke sets the flag, any later updateData call on a
 * collector throws. The result pairs the final value's hash with a counter index from the store.
 */
package unnamed

import kotlin.jvm.internal.Ref

class UpdateDataLambda(
    private val store: ry4<Any?>,
    private val collectorHolder: ry4<Any?>.a,
) : suspend () -> kx4<Any?> {

    override suspend fun invoke(): kx4<Any?> {
        val pendingValue = vfb.a()
        val initializedFlag = Ref.BooleanRef()
        val dataRef = Ref.ObjectRef<Any?>().also { ref ->
            ref.element = ry4.g(store, true).b
        }

        val collector = UpdateDataCollector(pendingValue, initializedFlag, dataRef, store)
        // Each queued entry runs once with the shared collector, and the list is then cleared so a
        // second invoke finds nothing to run.
        collectorHolder.c?.forEach { it.invoke(collector) }
        collectorHolder.c = null

        pendingValue.e()
        try {
            // Setting the flag between e() and i(null) keeps it in step with collector updates
            // that use the same bracket.
            initializedFlag.element = true
        } finally {
            pendingValue.i(null)
        }

        val value = dataRef.element
        // A null value hashes to 0.
        val valueHash = value?.hashCode() ?: 0
        val counter = store.h()
        val index = counter.d()
        return kx4(valueHash, index, value)
    }

    class UpdateDataCollector(
        private val callback: sfb,
        private val initializedFlag: Ref.BooleanRef,
        private val dataRef: Ref.ObjectRef<Any?>,
        private val store: ry4<Any?>,
    ) : o39<Any?> {

        override suspend fun a(update: suspend (Any?) -> Any?): Any? {
            callback.e()
            try {
                if (initializedFlag.element) {
                    throw IllegalStateException(
                        "InitializerApi.updateData should not be called after initialization is complete."
                    )
                }
                val next = update(dataRef.element)
                // The store is written only when update returns a value unequal to the current
                // one, so an unchanged result causes no store write.
                if (next != dataRef.element) {
                    store.k(next, false)
                    dataRef.element = next
                }
                return dataRef.element
            } finally {
                callback.i(null)
            }
        }
    }
}
