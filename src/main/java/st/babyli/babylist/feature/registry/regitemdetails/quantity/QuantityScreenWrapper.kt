/*
 * Holds a quantity screen, a factory to create the holder, and a parent state whose callback sends
 * a request to delete the item.
 */
package st.babyli.babylist.feature.registry.regitemdetails.quantity

class QuantityScreenWrapper(
    val screen: ItemDetailsQuantityScreen,
) {
    fun interface Factory {
        fun create(screen: ItemDetailsQuantityScreen): QuantityScreenWrapper
    }

    data class ParentState(val sendEvent: (ParentEvent) -> Unit) {
        sealed interface ParentEvent {
            data object DeleteItem : ParentEvent
        }
    }
}
