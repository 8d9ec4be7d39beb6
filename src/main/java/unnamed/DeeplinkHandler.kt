package unnamed

class DeeplinkHandler(
    val navigator: DeeplinkNavigator,
    val repository: ActivityIntentProvider,
    val parser: DeeplinkRegistry?,
) {
    /**
     * Tags the shared logger every time a handler is built.
     */
    val logger = ErrorLogger.apply { tag("DeeplinkHandler") }
}
