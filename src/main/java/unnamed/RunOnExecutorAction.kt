/*
 * A no-argument function that, each time it is invoked, submits a task holding the provider and
 * themeBasedPalette to the provider's executor.
 */
package unnamed

internal class RunOnExecutorAction(
    private val provider: ExecutorProvider,
    private val themeBasedPalette: BaseMessageException,
) : () -> Unit {
    override fun invoke() {
        provider.executor.execute(
            ExecutorTask(
                provider = provider,
                themeBasedPalette = themeBasedPalette,
            ),
        )
    }
}
