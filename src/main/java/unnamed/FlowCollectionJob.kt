/*
 * Collects the tracker's constraint updates for one worker and hands each one to the callback
 * through a FlowEmitter, until the flow ends.
 */
package unnamed

class FlowCollectionJob(
	val repository: ConstraintsTracker,
	val worker: WorkerRuntimeState,
	val callback: ResultCallback8
) {

	suspend operator fun invoke() {
		val outerEmitter = FlowEmitter(callback, worker)
		val innerFlow = repository.observeConstraints(worker)
		innerFlow.collect(outerEmitter)
	}
}
