/*
 * Navigation destination that starts DeeplinkActivity with a VIEW intent for the shower-date
 * settings link. The intent carries the referring analytics location as an extra.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import st.babyli.babylist.feature.deeplinking.DeeplinkActivity

data class ShowerDateDeeplink(
    val referringLocation: AnalyticsEvents.EventLocation,
) : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context) =
        Intent(context, DeeplinkActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("https://www.registry-app.example/settings/shower-date")
            // The location is stored under the key arg_referring_location, so any code reading it
            // from the intent must use that same key.
            putExtras(
                bundleOf(
                    "arg_referring_location" to referringLocation,
                ),
            )
        }
}
