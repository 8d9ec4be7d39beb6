package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Intents the app hands to other apps through the navigator. */
sealed interface ExternalIntent : DeeplinkNavigator.NavigationDestination {

    /** The share sheet for a saved birth announcement image. */
    data class BirthAnnouncementShare(val uri: Uri) : ExternalIntent {
        override fun createIntent(context: Context): Intent = Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
            null,
        )
    }
}
