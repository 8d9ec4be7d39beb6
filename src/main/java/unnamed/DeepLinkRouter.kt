/*
 * Routes each AppsFlyer deep link to DeepLinkHandler by checking its fields in priority order. A
 * `deep_link_sub4` path becomes a registry web link. A deferred link with sub2 opens the registry.
 * Otherwise the `link` value picks password-reset landing, no action for okta, registry
 * navigation, logging only for site links, or generic navigation.
 */
package unnamed

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import java.net.URI
import java.net.URLDecoder

class DeepLinkRouter(
    private val handler: DeepLinkHandler
) : DeepLinkListener {
    override fun onDeepLinking(result: DeepLinkResult) {
        val deepLink = result.deepLink
        DeepLinkHandler.logger.i(
            "received deeplink - ${deepLink.getStringValue("link")}; " +
                    "isDeferred - ${deepLink.isDeferred}"
        )
        if (deepLink.getStringValue("deep_link_sub4").isNotNull()) {
            val decodedPath = URLDecoder.decode(deepLink.getStringValue("deep_link_sub4"), "utf-8")
            val webLink = "https://www.registry.example/${decodedPath?.removePrefix("/")}"
            // Both checks only test that sub1 and sub2 exist; their values are not used here.
            val isRegistry = deepLink.getStringValue("deep_link_sub1") != null
            val registryId = deepLink.getStringValue("deep_link_sub2") != null
            if (isRegistry && registryId) {
                handler.navigateToRegistryFromAppLink(deepLink, webLink)
            } else {
                handler.navigateTo(webLink)
            }

        } else if (deepLink.isDeferred.orFalse() && deepLink.getStringValue("deep_link_sub2").isNotNull()) {
            handler.navigateToRegistryFromAppLink(deepLink, null)
        } else if (deepLink.getStringValue("link") == null) {
            DeepLinkHandler.logger.e(IllegalStateException("Received deeplink but link was null"))
        } else {
            val link = deepLink.getStringValue("link")
            val isPasswordResetFlow = link != null && (link.contains("registry.page.example") ||
                    deepLink.getStringValue("host") == "registry.page.example")
            if (isPasswordResetFlow) {
                val environment = try {
                    // Each query pair maps its text before the first "=" to its text after the
                    // last "=": "a=1&b=x=y" gives a→1 and b→y. A repeated key keeps its last
                    // value. A key that is absent reaches launchLanding as null.
                    URI.create(deepLink.getStringValue("link")).query.orEmpty()
                        .split("&")
                        .associateBy({ it.split("=").firstOrNull() }, { queryParam ->
                            val splitParams = queryParam.split("=")
                            splitParams.last()
                        })
                } catch (e: IllegalArgumentException) {
                    DeepLinkHandler.logger.e(e)
                    return
                }
                handler.launchLanding(
                    environment["auth_token"],
                    environment["email"],
                    environment["session_login_method"],
                    null,
                )
            } else if (deepLink.getStringValue("host") == "okta") {
                // okta links are not routed here
            } else if (deepLink.getStringValue("deep_link_sub1") != null && deepLink.getStringValue("deep_link_sub2") != null) {
                handler.navigateToRegistryFromAppLink(deepLink, null)
            } else if (link.orEmpty().startsWith("https://www.registry.example/")) {
                // Links on the registry site are only logged at this point.
                DeepLinkHandler.logger.i("Deeplink ${deepLink.getStringValue("link")} routed via Manifest")
            } else {
                (deepLink.deepLinkValue ?: deepLink.getStringValue("link"))?.let { handler.navigateTo(it) }
            }
        }
    }
}
