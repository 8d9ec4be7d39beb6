/*
 * A suspend function reference that, for each PixelVelocity, launches a VelocityUpdateBlock with
 * the velocity's packed value in the receiving view model's coroutine scope.
 */
package unnamed

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch

class LaunchEventReference(
    arity: Int, receiver: Any?, owner: Class<*>,
    name: String, signature: String, flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    suspend (PixelVelocity) -> Unit {
    /**
     * Returns as soon as the coroutine is launched and doesn't wait for it.
     */
    override suspend fun invoke(p1: PixelVelocity) {
        val sizeValue = p1.packedValue
        val handlerCoroutine = receiver as CoroutineViewModel
        handlerCoroutine.scopeOwner.coroutineScope()
            .launch(block = VelocityUpdateBlock(handlerCoroutine, sizeValue, null))
    }
}
