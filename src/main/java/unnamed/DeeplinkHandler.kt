package unnamed

class DeeplinkHandler(
    val navigator: DeepLinkParser,
    val repository: ActivityIntentProvider,
    val parser: DeeplinkRegistry?,
) {
    /**
     * apply calls n on the shared vrg.a object every time a handler is built.
     */
    val logger: vrg.a = vrg.a.apply { n("DeeplinkHandler") }
}
