package unnamed

import com.appsflyer.deeplink.DeepLink
import java.net.URLEncoder
import timber.log.Timber

/**
 * Whenever the app is launched from an AppsFlyer deeplink, react based on if the user is logged in already
 * and if a redirectUri is present.
 */
class DeepLinkHandler(
    val session: AuthRepository,
    val navigator: DeeplinkNavigator,
) {
    val deepLinkListener = DeepLinkRouter(this)

    companion object {
        val logger
            get() = Timber.also {
                it.tag("AppsFlyerDeeplink")
            }
    }

    fun handleDeepLink(
        deepLink: DeepLink,
        redirectUri: String?,
    ) {
        val email = deepLink.getStringValue("deep_link_sub1")
        val authToken = deepLink.getStringValue("deep_link_sub2")
        val sessionLoginMethod = deepLink.getStringValue("deep_link_sub3")

        if (session.currentUserAuth != null) {
            if (redirectUri != null) {
                logger.d("received auth deeplink while user is already logged in," +
                    " navigating to $redirectUri")
                navigateTo(redirectUri)
            } else {
                logger.d("received auth deeplink while user is already logged in, ignoring")
            }
        } else {
            launchLanding(authToken, email, sessionLoginMethod, redirectUri)
        }
    }

    /**
     * Builds an auth deeplink from the credentials and launches the landing screen with it
     */
    fun launchLanding(
        authToken: String?,
        email: String?,
        sessionLoginMethod: String?,
        redirectUri: String?,
    ) {
        logger.i("received auth deeplink. sessionLoginMethod - $sessionLoginMethod")

        if (authToken.isNullOrBlank() || email.isNullOrBlank() || sessionLoginMethod.isNullOrBlank()) {
            // the token itself is never written to the log
            val loggedToken = if (authToken.isNullOrBlank()) authToken else "[redacted]"
            logger.e(IllegalStateException("Credential missing:" +
                " authToken: $loggedToken, email: $email, sessionLoginMethod: $sessionLoginMethod"))
            return
        }

        val deepLinkUri = buildString {
            append("exampleapp://?auth_token=$authToken")
            append("&session_login_method=$sessionLoginMethod")
            append("&email=$email")
            if (redirectUri != null) {
                append("&deferredDeeplink=${URLEncoder.encode(redirectUri, "utf-8")}")
            }
        }

        logger.v("starting LandingActivity with deeplink extra")
        navigator.launchDestination(LandingDeepLink(deepLinkUri), null)
    }

    /**
     * Navigates to the deeplinked destination
     */
    fun navigateTo(redirectUri: String) {
        logger.i("navigating to $redirectUri")
        navigator.navigate(redirectUri, EventLocation.DEEP_LINK)
    }

    /**
     * Opens the registry an app link points to: the link's own web address when it has one, else
     * the registry page of the registry named in deep_link_sub2.
     */
    fun navigateToRegistryFromAppLink(
        deepLink: DeepLink,
        webLink: String?,
    ) {
        val registryLink = webLink
            ?: deepLink.getStringValue("deep_link_sub2")?.let { "https://www.registry.example/list/$it" }
        if (registryLink == null) {
            logger.e(IllegalStateException("Received registry deeplink but no registry was present"))
            return
        }
        logger.i("navigating to registry $registryLink")
        navigator.navigate(registryLink, EventLocation.DEEP_LINK)
    }
}
