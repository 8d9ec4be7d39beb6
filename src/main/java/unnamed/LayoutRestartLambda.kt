/*
 * A restart block that re-runs layoutWithContent with the stored modifier, content and measure
 * policy each time the composer invokes it.
 */
package unnamed

class LayoutRestartLambda(
    private val modifier: UiModifier,
    private val content: TrackedComposableLambda,
    private val measurePolicy: LayoutMeasurePolicy,
    changed: Int,
) : (ComposerApi, Int) -> Unit {
    override fun invoke(composer: ComposerApi, changed: Int) {
        LayoutComposables.layoutWithContent(modifier, content, measurePolicy, composer, ChangedFlags.update(49))
    }
}
