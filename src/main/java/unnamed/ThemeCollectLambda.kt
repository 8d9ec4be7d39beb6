/*
 * Adapts events into a Flow and hands each item to handler through ThemeCollector, suspending
 * until collection ends.
 */
package unnamed

suspend fun BaseNavFragment<*>.collectThemeEvents(handler: MenuState) {
    FlowAdapters.toFlow(events)
        .collect(ThemeCollector(handler))
}
