/*
 * Refreshes the registry store, then reloads the first page, in that order.
 */
package st.babyli.babylist.feature.registry.main

class ResetAndAwaitEffect(
    private val viewModel: RegistryEventSink,
) {
    suspend operator fun invoke() {
        viewModel.registryStore.refresh()
        viewModel.screenTracker.loadFirstPage()
    }
}
