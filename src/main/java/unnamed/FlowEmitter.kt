/*
 * Forwards each emitted constraints update to the callback, together with the worker it was built
 * with.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter(
	val callback: ResultCallback8,
	val worker: WorkerRuntimeState
) : FlowCollector<ConstraintsUpdate> {

	override suspend fun emit(value: ConstraintsUpdate) {
		callback.onResult(worker, value)
	}
}
