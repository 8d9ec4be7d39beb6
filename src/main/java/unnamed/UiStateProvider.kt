/*
 * Exposes a DataSourceResult state and creates a Painter on request.
 */
package unnamed

interface UiStateProvider {
    val state: DataSourceResult

    fun createStore(): Painter
}
