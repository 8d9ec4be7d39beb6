package unnamed

import timber.log.Timber

class DeeplinkHandler(
    val urlHelper: DeepLinkParser,
    val navigator: DeeplinkNavigator,
    val parser: DeeplinkRegistry?,
) {
    /**
     * Tags the shared logger every time a handler is built.
     */
    val logger = Timber.apply { tag("DeeplinkHandler") }
}
