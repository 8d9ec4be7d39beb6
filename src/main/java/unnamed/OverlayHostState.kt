package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf

import st.babyli.babylist.utility.overlay.RootOverlayScreen

data class OverlayHostState(
    val backstack: Backstack = Backstack(RootOverlayScreen),
    val overlayNavigator: OverlayNavigator = OverlayNavigator,
    val resultHandlers: List<ResultHandler<NavEventMarker>> = emptyList(),
) {
    /**
     * Returns the first handler whose class equals the type or is a supertype of it. List order
     * decides between overlapping handlers; null when none match.
     */
    fun findResultHandler(type: KType): ResultHandler<NavEventMarker>? {
        return resultHandlers.firstOrNull {
            val handlerType = it.clazz.createType()
            handlerType == type || type.isSubtypeOf(handlerType)
        }
    }

    data class ResultHandler<T : NavEventMarker>(
        val clazz: KClass<T>,
        val block: (T) -> Unit,
    )
}
