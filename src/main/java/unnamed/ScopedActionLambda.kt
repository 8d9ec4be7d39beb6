/*
 * On invoke, it wraps the store in a new Shutdownable and gives ActionRunner.run a suspend
 * function over AnimationSpec2. Each spec that function receives is forwarded to
 * ActionDispatcher.dispatch with the caller's scope, that Shutdownable and the four callbacks
 * unchanged. Every dispatch within one invocation shares the Shutdownable, and separate
 * invocations each create their own.
 */
package unnamed

class ScopedActionLambda(
    private val store: SharedFlowSource,
    private val onInitial: (DelayTimer) -> Unit,
    private val onComplete: (DelayTimer) -> Unit,
    private val action: suspend (ActionScope, DelayTimer) -> Unit,
    private val onEmit: (DelayTimer) -> Unit
) {
    suspend operator fun invoke(scope: ContextProvider) {
        val byeOn = Shutdownable(store)

        ActionRunner.run(
            store,
            InnerActionLambda(
                scope,
                byeOn,
                onInitial,
                onComplete,
                action,
                onEmit
            )
        )
    }

    private class InnerActionLambda(
        private val scope: ContextProvider,
        private val shutdownable: Shutdownable,
        private val onInitial: (DelayTimer) -> Unit,
        private val onComplete: (DelayTimer) -> Unit,
        private val action: suspend (ActionScope, DelayTimer) -> Unit,
        private val onEmit: (DelayTimer) -> Unit
    ) : suspend (AnimationSpec2) -> Unit {
        override suspend operator fun invoke(item: AnimationSpec2) {
            ActionDispatcher.dispatch(
                spec = item,
                scope = scope,
                shutdownable = shutdownable,
                onInitial = onInitial,
                onComplete = onComplete,
                action = action,
                onEmit = onEmit
            )
        }
    }
}
