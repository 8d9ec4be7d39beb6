package unnamed

class FlowEmitter(
	val callback: ResultCallback8,
	val worker: WorkerRuntimeState
) : ne7<ConstraintsUpdate> {

	override suspend fun emit(value: ConstraintsUpdate) {
		// Passes the worker along so the callback knows which worker each update belongs to.
		callback.onResult(worker, value)
	}
}
