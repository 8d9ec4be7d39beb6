/*
 * Runs the factory when remembered to create a disposable effect, then disposes and drops it when
 * forgotten; abandonment does nothing.
 */
package unnamed

class LazyEffectHolder(
    val factory: ComposeEffects.() -> DisposableAction
) : PrepareShowShown {
    var effect: DisposableAction? = null
    override fun onRemembered() {
        this.effect = factory(DefaultEffectScope.instance)
    }

    override fun onAbandoned() {
    }

    override fun onForgotten() {
        effect?.dispose()
        effect = null
    }
}
