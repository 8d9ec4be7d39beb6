package unnamed

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

/**
 * A [CacheKeyGenerator] that generates cache keys for [Uri]s.
 *
 * Handles [ContentResolver.SCHEME_ANDROID_RESOURCE] URIs by appending the night mode bit to the key.
 * This ensures a separate cache entry is used for each night mode configuration.
 */
class UriCacheKeyGenerator : CacheKeyGenerator {

    override fun cacheKey(key: Any, options: ImageRequestOptions): String {
        val uri = key as Uri
        if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Only the night-mode bits of uiMode are kept, so each night mode gets its own key,
            // e.g. "<uri>-32" for night yes.
            val resDensity = options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return "$uri-$resDensity"
        }
        // Keys for other schemes ignore configuration. A key that is not a Uri fails the cast
        // above.
        return uri.toString()
    }
}
