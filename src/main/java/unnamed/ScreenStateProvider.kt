/*
 * Deprecated node type, extending DelegatableNode, that exposes a screen state holder.
 */
package unnamed

/**
 * Provides a [ScreenStateHolder].
 */
@Deprecated("")
internal interface ScreenStateProvider : DelegatableNode {
    val stateHolder: ScreenStateHolder
}
