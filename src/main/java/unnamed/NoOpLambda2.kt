/*
 * A no-argument callback that ignores its owner and does nothing.
 */
package unnamed

class NoOpLambda2(val owner: PathEffectHolder) : () -> Unit {
    override fun invoke() {
    }
}
