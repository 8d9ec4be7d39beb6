package unnamed

class DeeplinkHandler(
    val urlHelper: DeepLinkParser,
    val navigator: DeeplinkNavigator,
    val parser: DeeplinkRegistry?,
) {
    /**
     * Tags the shared logger every time a handler is built.
     */
    val logger = ErrorLogger.apply { tag("DeeplinkHandler") }
}
