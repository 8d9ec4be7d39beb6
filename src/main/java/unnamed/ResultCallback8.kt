/*
 * Callback that receives a worker runtime state together with its result payload.
 */
package unnamed

interface ResultCallback8 {
    fun onResult(state: WorkerRuntimeState, payload: ResultPayload)
}
