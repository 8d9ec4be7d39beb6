package unnamed

/**
 * Every event is dropped and the node keeps no state.
 */
class NoOpEventListener : ModifierNodeListener, Modifier2.Node() {
    override fun onEvent(scope: DrawScope2) {
        // Intentionally does nothing
    }
}
