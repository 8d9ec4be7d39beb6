/*
 * Maps link strings to NavigationDestination values and starts their activities.
 * resolveDestination tries the deeplinkRegistry first, then classifies the link with the helper's
 * parser into an EventPayload. A partner-host search or the user's own registry slug can override
 * that choice before it is wrapped in a BrowserDestination. navigate, launchDestination,
 * debounceDeeplink and deeplinkAndDismiss all go through startActivity, which returns a Result
 * instead of throwing. The only mutable state is the debounce timestamp, so callers must share one
 * navigator instance for debouncing to apply.
 */
package unnamed

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.core.os.bundleOf
import st.babyli.babylist.App
import st.babyli.babylist.R
import timber.log.Timber

/**
 * DeeplinkNavigator: Handles navigation to deeplinks within the app.
 */
class DeeplinkNavigator(
    val context: Context,
    val browserDestinationHelper: BrowserDestinationHelper,
    val deeplinkRegistry: DeeplinkRegistry,
) {
    /**
     * Takes both helpers from App.instance(), so the application object must already exist.
     */
    constructor(context: Context) : this(
        context,
        App.instance().browserDestinationHelper,
        App.instance().deeplinkRegistry,
    )

    /**
     * Navigation destination that can be launched from a deeplink or URL.
     */
    interface NavigationDestination {
        fun createIntent(context: Context): Intent
        val enterAnimation: EnterAnimation
            get() = EnterAnimation.EnterFromRight

        val flags: Int?
            get() = null

        fun makeActivityOptions(context: Context): Bundle? {
            val animation = enterAnimation
            // Below API 34 the destination's enter animation plays against R.anim.hold for the
            // current screen; on newer versions no options bundle is passed.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityOptions.makeCustomAnimation(context, animation.enterAnim, R.anim.hold).toBundle()
            } else {
                null
            }
        }
    }

    /**
     * Resolves [url] and starts it, falling back to [fallback] when it cannot be resolved.
     */
    fun navigate(
        url: String,
        from: AnalyticsEvents.EventLocation,
        fallback: NavigationDestination = UrlDestination(url),
        flags: Int? = Intent.FLAG_ACTIVITY_NEW_TASK,
    ) {
        // A null from resolution selects fallback, by default a UrlDestination for the same url.
        // Flags passed here replace the destination's own flags, and passing null falls back to
        // them.
        startActivity(resolveDestination(from, url) ?: fallback, flags)
    }

    /**
     * Resolve a URL or deeplink destination with browser integration.
     *
     * Returns null when the link maps to no destination.
     */
    fun resolveDestination(
        from: AnalyticsEvents.EventLocation,
        linkStringResult: String,
    ): NavigationDestination? {
        // A registry match wins outright and skips every check below.
        val marketingDestination = deeplinkRegistry.resolve(from, linkStringResult)
        if (marketingDestination != null) {
            return marketingDestination
        }

        val deepLinkParser = browserDestinationHelper.deepLinkParser
        // Branches are tried in order and the first match wins: a Babylist URL on a checkout host
        // becomes Product even if its path is health.
        val destination = when {
            deepLinkParser.isOtherScheme(linkStringResult) -> {
                EventPayload.Other(linkStringResult)
            }
            else -> {
                val host = deepLinkParser.parseUri(linkStringResult).host
                val isCheckoutHost = host?.contains("checkout") == true ||
                    host?.contains("staging-checkout") == true
                when {
                    deepLinkParser.isBabylistUrl(linkStringResult) && isCheckoutHost -> {
                        EventPayload.Product(linkStringResult)
                    }
                    deepLinkParser.matchesPathSegments(linkStringResult, true, listOf("health")) -> {
                        EventPayload.Health
                    }
                    deepLinkParser.matchesPathSegments(linkStringResult, true, listOf("settings", "gift-cards-and-promos")) -> {
                        EventPayload.Settings(settingsGiftCard = R.string.gift_card_promo_code_settings)
                    }
                    deepLinkParser.isOrdersPath(linkStringResult) -> {
                        EventPayload.Orders
                    }
                    deepLinkParser.isShipmentsPath(linkStringResult) -> {
                        deepLinkParser.parseDeeplinkEntry(linkStringResult)
                    }
                    deepLinkParser.matchesPathSegments(linkStringResult, false, listOf("store-checkout-hbb")) -> {
                        EventPayload.StoreCheckout(linkStringResult)
                    }
                    deepLinkParser.matchesPathSegments(linkStringResult, true, listOf("settings", "collaborators")) -> {
                        EventPayload.Collaborators
                    }
                    deepLinkParser.isReservationLink(linkStringResult) -> {
                        // Both query parameters must be present and numeric, otherwise no destination
                        runCatching {
                            if (deepLinkParser.isReservationLink(linkStringResult)) {
                                val uri = deepLinkParser.parseUri(linkStringResult)
                                // requireNotNull throws on a missing or non-numeric value and
                                // runCatching turns that into null, so quantity=2&registry_id=abc
                                // yields no destination.
                                val quantity = requireNotNull(uri.getQueryParameter("quantity")?.toIntOrNull())
                                val registryId = requireNotNull(uri.getQueryParameter("registry_id")?.toIntOrNull())
                                EventPayload.Reservation(quantity, registryId)
                            } else {
                                null
                            }
                        }.getOrNull()
                    }
                    // Any other Babylist URL opens as Web content; a link that matches none of
                    // these branches leaves destination null.
                    deepLinkParser.isBabylistUrl(linkStringResult) -> {
                        EventPayload.Web(linkStringResult, null)
                    }
                    else -> null
                }
            }
        }

        if (!deepLinkParser.isBabylistUrl(linkStringResult) &&
            runCatching {
                val partnerHosts = (KnownHosts.secondaryHosts.keys + KnownHosts.primaryHosts.keys)
                    .filter { !deepLinkParser.isBabylistUrl(it) }
                val host = deepLinkParser.parseUri(linkStringResult).host
                val hostMatches = host != null &&
                    partnerHosts.map { it.substringAfter(".") }.any { host.contains(it) }
                val linkMatches = partnerHosts.any { linkStringResult.contains(it) }
                deepLinkParser.isHttpUrl(linkStringResult) && (hostMatches || linkMatches)
            }.getOrDefault(false)
        ) {
            return BrowserDestination.Search(from, linkStringResult)
        }

        // True only for a Babylist URL whose host contains my and whose first path segment equals
        // the current registry's urlSlug, e.g. slug abc with path /abc/...; no registry or any
        // exception gives false.
        val isRegistrySlug = runCatching {
            val (registryParser, registryRepository) = browserDestinationHelper.registryPair
            val slug = registryRepository.getRegistry2()?.urlSlug
            val uri = registryParser.parseUri(linkStringResult)
            registryParser.isBabylistUrl(linkStringResult) && uri.host?.contains("my") == true &&
                slug != null && uri.pathSegments.firstOrNull() == slug
        }.getOrDefault(false)

        // The user's own registry link outranks the classified destination.
        return when {
            isRegistrySlug -> BrowserDestination.RegistryGuest(linkStringResult)
            destination != null -> BrowserDestination.Standard(destination)
            else -> null
        }
    }

    // When debounceDeeplink last started a destination (elapsed real time), 0 before the first.
    private var lastDebouncedLaunch = 0L

    /**
     * Starts the destination [link] gives, unless debounceDeeplink started one less than half a
     * second ago: a double tap on a call to action opens its screen once.
     */
    fun debounceDeeplink(link: DeeplinkNavigator.() -> NavigationDestination) {
        // Elapsed real time keeps counting through sleep and ignores wall-clock changes, so clock
        // adjustments cannot shorten or stretch the gap.
        val now = SystemClock.elapsedRealtime()
        // Example: a launch at 10000 ms, then a call at 10300 ms, returns here without evaluating
        // link and without moving the timestamp, so the window counts from the last actual launch.
        if (lastDebouncedLaunch != 0L && now - lastDebouncedLaunch < 500L) {
            return
        }
        lastDebouncedLaunch = now
        launchDestination(link())
    }

    /**
     * Launch a navigation destination.
     */
    fun launchDestination(destination: NavigationDestination, flags: Int? = null) {
        // Null flags let startActivity use the destination's own flags.
        startActivity(
            destination,
            flags = flags,
        )
    }

    /**
     * Launches [destination] and closes the screen the navigator runs in, so back from the
     * destination does not return to it. A destination that fails to start leaves the screen open.
     */
    fun deeplinkAndDismiss(destination: NavigationDestination) {
        // Only an Activity context is finished; with any other context there is nothing to close.
        if (startActivity(destination).isSuccess) {
            (context as? android.app.Activity)?.finish()
        }
    }

    /**
     * Start activity for a navigation destination.
     */
    fun startActivity(
        destination: NavigationDestination,
        flags: Int? = null,
    ): Result<Unit> {
        val intent = destination.createIntent(context)
        // Explicit flags replace the destination's flags rather than combining with them.
        val finalFlags = flags ?: destination.flags
        if (finalFlags != null) {
            intent.addFlags(finalFlags)
        }

        // Only intents without an action get the arg_animation extra carrying the destination's
        // enter animation.
        if (intent.action == null) {
            val animation = destination.enterAnimation
            intent.putExtras(
                bundleOf(
                    "arg_animation" to animation,
                ),
            )
        }

        // Any exception from the launch, such as no matching activity, is caught, logged and
        // returned as a failed Result.
        return runCatching {
            context.startActivity(intent, destination.makeActivityOptions(context))
        }.onFailure { error ->
            Timber.tag(DeeplinkNavigator::class.java.simpleName)
            Timber.e("Failed to start activity: $destination with error: $error")
        }
    }

    /**
     * Opens the dialer with [phoneNumber] (a dial uri), as the help links' call row asks. A launch
     * failure is logged, as in startActivity.
     */
    fun startDialerActivity(phoneNumber: String): Result<Unit> = runCatching {
        context.startActivity(Intent(Intent.ACTION_DIAL, android.net.Uri.parse(phoneNumber)))
    }.onFailure { error ->
        Timber.e("Failed to start the dialer with error: $error")
    }
}
