/*
 * Session that is always ready, matches any finished check, loads slot content for its key on
 * apply and does nothing on cancel.
 */
package unnamed

internal class LoaderTask(
    val loader: SlotFactory,
    val key: Any?
) : SubcomposeStateHolder.SubcomposeSession {

    override val isReady
        get() = true

    override fun matches(
        finishedCheck: FinishedCheck
    ) = true

    override fun apply(): SubcomposeStateHolder.SlotContent {
        return loader.load(key)
    }

    override fun cancel() {
        // Nothing to cancel.
    }
}
