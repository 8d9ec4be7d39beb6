/*
 * Opens a URL by starting an ACTION_VIEW activity for it, rethrowing a missing handler as
 * IllegalArgumentException with the original exception as its cause.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class IntentUrlOpener(private val context: Context) : UrlOpener {
    override fun write(url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            throw IllegalArgumentException("Can't open $url.", e)
        }
    }
}
