package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * A link opened outside the app (a PDF, a chat app, a sign-in page): the system's view intent for
 * the URL, which carries no enter animation of its own.
 */
data class ExternalUrlIntentFactory(val url: String) : NavigationDestination {
    override fun createIntent(context: Context): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
