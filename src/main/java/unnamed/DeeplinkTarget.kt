package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import st.babyli.babylist.feature.deeplinking.DeeplinkActivity

/**
 * A link handed to the app's own deep link handling: DeeplinkActivity receives it as a VIEW
 * intent, as it would a link opened from outside the app.
 */
data class DeeplinkTarget(val url: String) : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent =
        Intent(context, DeeplinkActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        }
}
