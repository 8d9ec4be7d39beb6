/*
 * Keeps an IntrinsicMeasurePolicy in a mutableStateOf holder, and current() returns its present
 * value.
 */
package unnamed

class StateHolder2(
    val source: DetachableNode,
    initialState: IntrinsicMeasurePolicy,
) {
    val currentState = mutableStateOf(initialState)

    fun current(): IntrinsicMeasurePolicy {
        return currentState.value
    }
}
