/*
 * A function object that marks any DetachableNode it is given as detached.
 */
package unnamed

internal object FlagEnabler : (DetachableNode) -> Unit {
    override fun invoke(p: DetachableNode) {
        p.detached = true
    }
}
