/*
 * Routes an incoming intent to a destination, then finishes. A missing signed-in user sends the
 * app home before the intent is examined. Shower-date settings links are handed to an asynchronous
 * resolver. After that, VIEW intents resolve their url through the handler's navigator, and
 * plain-text SEND intents have their first http(s) url opened as a browser search. Any case that
 * does not launch a destination falls through to the home screen.
 */
package st.babyli.babylist.feature.deeplinking

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BrowserDestination
import unnamed.AuthRepository
import unnamed.DeepLinkParser
import unnamed.DeeplinkConfig
import unnamed.DeeplinkDestinationResolver
import unnamed.DeeplinkHandler
import unnamed.DeeplinkNavigator
import unnamed.DeeplinkTracker
import unnamed.EventLocation
import unnamed.HomeDestination
import unnamed.InjectableActivity

class DeeplinkActivity : InjectableActivity(1) {
    /**
     * These lateinit fields throw UninitializedPropertyAccessException if onCreate reads them
     * before injection has set them.
     */
    @Inject
    lateinit var userAuthRepository: AuthRepository

    @Inject
    lateinit var activityNavigator: DeeplinkNavigator

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var urlHelper: DeepLinkParser

    @Inject
    lateinit var deeplinkTracker: DeeplinkTracker

    @Inject
    lateinit var deeplinkConfig: DeeplinkConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Signed-out users get the home destination immediately, and no part of the intent's data
        // or action is processed.
        if (userAuthRepository.currentUserAuth == null) {
            activityNavigator.startActivity(HomeDestination(true), null)
            finish()
            return
        }
        val data = intent.data?.toString()
        if (data != null) {
            // Shower-date settings links are matched before the general resolver runs; this path
            // returns without calling finish(); the resolver finishes the activity once it has navigated.
            if (urlHelper.matchesPathSegments(
                    data, true, listOf(
                        "settings",
                        "shower-date",
                    )
                )
            ) {
                // From API 33 the typed overload is used; older versions use the untyped call with
                // a safe cast, so a value of the wrong type becomes null. A missing or null extra
                // falls back to DEEP_LINK.
                val eventLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(
                        "arg_referring_location",
                        EventLocation::class.java
                    )
                } else {
                    intent.getSerializableExtra("arg_referring_location") as? EventLocation
                } ?: EventLocation.DEEP_LINK
                // Run in lifecycleScope, so resolution is cancelled if the activity is destroyed
                // first; the return below skips the home fallback.
                lifecycleScope.launch {
                    DeeplinkDestinationResolver(this@DeeplinkActivity, eventLocation).resolve()
                }
                return
            }
        }
        // The generic paths use the handler's own navigator and logger, not activityNavigator.
        val handler = deeplinkHandler
        val navigator = handler.navigator
        val logger = handler.logger
        when (intent.action) {
            "android.intent.action.VIEW" -> {
                val url = intent.data?.toString()
                if (url != null) {
                    logger.d("Intent VIEW, data: $url")
                    // A null destination leaves the when block, so the activity opens the home
                    // fallback.
                    val destination = navigator.resolveDestination(EventLocation.DEEP_LINK, url)
                    if (destination != null) {
                        navigator.launchDestination(destination, null)
                        finish()
                        return
                    }
                } else {
                    logger.w("Received VIEW intent but no url was present, ignoring")
                }
            }
            "android.intent.action.SEND" -> {
                // A missing type becomes an empty string, which fails the exact "text/plain"
                // comparison.
                val type = intent.type ?: ""
                if (type != "text/plain") {
                    logger.w("Received SEND intent but contentType was not plaintext, was $type, ignoring")
                } else {
                    val text = intent.getStringExtra("android.intent.extra.TEXT")
                    logger.d("Intent SEND, text: $text")
                    if (text == null) {
                        logger.w("Received SEND intent but no text was present, ignoring")
                    } else {
                        // Pull the first http(s) url out of the shared text
                        val url = runCatching {
                            // The host needs at least one dot-separated part, and the last
                            // character of the match must come from a set that excludes period and
                            // comma. As a result, punctuation that follows a shared link in a
                            // sentence is left out of the match. The pattern is compiled on each
                            // call.
                            val matcher = Pattern.compile("(http|https)://([\\w_-]+(?:\\.[\\w_-]+)+)([\\w.,@?^=%&:/~+#-]*[\\w@?^=%&/~+#-])")
                                .matcher(text)
                            if (matcher.find()) {
                                val match = matcher.group()
                                // The match must also pass DeepLinkParser.isHttpUrl; runCatching
                                // turns any exception from matching or this check into a null url.
                                if (DeepLinkParser.isHttpUrl(match)) match else null
                            } else {
                                null
                            }
                        }.getOrNull()
                        if (url != null) {
                            // Shared urls open as a browser search tagged with the share-extension
                            // location rather than the deep-link location.
                            navigator.launchDestination(BrowserDestination.Search(EventLocation.ADD_ITEM_MINUS_SHARE_EXTENSION, url), null)
                            finish()
                            return
                        }
                        logger.w("Received SEND intent with text but could not parse url from text, ignoring")
                    }
                }
            }
            else -> logger.w("Intent action ${intent.action} not handled, ignoring")
        }
        // Every path above that neither launched a destination nor returned ends here.
        activityNavigator.startActivity(HomeDestination(true), null)
        finish()
    }
}
