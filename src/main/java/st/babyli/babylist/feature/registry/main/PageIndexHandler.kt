/*
 * Wraps the registry state as a numeric callback: each page index is truncated to Int and sent as
 * a PageIndexChanged event.
 */
package st.babyli.babylist.feature.registry.main

class PageIndexHandler(
    val presenter: RegistryScreen.RegistryState
) : (Number) -> Unit {
    
    override fun invoke(index: Number) {
        presenter.eventSink(RegistryScreen.RegistryEvent.ItemEvent.PageIndexChanged(index.toInt()))
    }
}
