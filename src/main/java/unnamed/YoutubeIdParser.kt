/*
 * Extracts a YouTube video id from embed, youtu.be or watch URLs, testing the patterns in that
 * order and logging any id found. Any other URL, or one yielding no id, gives null.
 */
package unnamed

import android.net.Uri
import java.util.regex.Pattern
import timber.log.Timber

object YoutubeIdParser {

    val embedPattern: Pattern = Pattern.compile("http(s)*:\\/\\/(www\\.)*youtube\\.com\\/embed\\/.+")
    val watchPattern: Pattern = Pattern.compile("http(s)*:\\/\\/(www\\.)*youtube\\.com\\/watch\\?v=.+")
    val shortUrlPattern: Pattern = Pattern.compile("http(s)*:\\/\\/youtu\\.be\\/.+")

    fun extractVideoId(url: String): String? {
        val id = when {
            embedPattern.matcher(url).find() -> Uri.parse(url).lastPathSegment
            // Removing every slash turns the path "/abc" into "abc".
            shortUrlPattern.matcher(url).find() -> Uri.parse(url).path?.replace("/", "")
            watchPattern.matcher(url).find() -> Uri.parse(url).getQueryParameter("v")
            else -> null
        } ?: return null
        Timber.v("Extracted youtube video id: $id")
        return id
    }
}
