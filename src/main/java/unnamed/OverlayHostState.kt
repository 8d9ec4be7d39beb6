/*
 * State for an overlay host: by default a backstack starting at the root overlay screen, a
 * navigator over that backstack, and a list of typed handlers for popped results. Popping removes
 * the top screen and passes the result to the first handler whose class equals the result's type
 * or is a supertype of it.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf

import st.babyli.babylist.utility.overlay.RootOverlayScreen
import com.slack.circuit.runtime.screen.PopResult

data class OverlayHostState(
    val backstack: Backstack = Backstack(RootOverlayScreen),
    val overlayNavigator: OverlayNavigator = OverlayNavigator(backstack),
    val resultHandlers: List<ResultHandler<PopResult>> = emptyList(),
) {
    fun findResultHandler(type: KType): ResultHandler<PopResult>? {
        return resultHandlers.firstOrNull {
            val handlerType = it.clazz.createType()
            handlerType == type || type.isSubtypeOf(handlerType)
        }
    }

    /**
     * Closes the top overlay; its result goes to the handler for the result's type (a null result,
     * or one no handler takes, is only logged).
     */
    fun pop(result: PopResult?) {
        // The backstack is popped before the result is checked, so even a null result closes the
        // overlay.
        backstack.pop()
        if (result == null) {
            overlayLogger.error("Overlay navigator popped with null result, doing nothing")
            return
        }
        val handler = findResultHandler(result::class.createType())
        if (handler != null) {
            handler.block(result)
        } else {
            overlayLogger.error("Overlay result handler could not be found for result " + typeName(result::class))
        }
    }

    data class ResultHandler<T : PopResult>(
        val clazz: KClass<T>,
        val block: (T) -> Unit,
    )
}
