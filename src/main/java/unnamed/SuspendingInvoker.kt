/*
 * Emits its stored request into the owning interaction source whenever it is invoked as a
 * suspending call.
 */
package unnamed

class SuspendingInvoker {
    val owner: InteractionSource
    val request: Request

    constructor(interactionSource: InteractionSource, request: Request) {
        owner = interactionSource
        this.request = request
    }

    suspend fun invoke(coroutineScope: CoroutineScope) {
        owner.emit(request)
    }
}
