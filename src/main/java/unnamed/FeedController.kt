package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import st.babyli.babylist.model.feed.Feed

/**
 * The feed the app has loaded: set by the feed loader, read by the screens and by the analytics
 * (a feed event carries the feed's session id). Null until a feed has been loaded.
 */
class FeedController {
    private val feed = MutableStateFlow<Feed?>(null)

    val feedFlow: StateFlow<Feed?> = feed

    fun currentFeed(): Feed? = feed.value

    fun setFeed(value: Feed) {
        feed.value = value
    }
}
