/*
 * Hosts a WebViewScreen in an activity. createIntent packs the screen into the intent as a
 * Parcelable extra, and createScreen reads it back under the same key when the ScreenActivity base
 * asks for the screen to show. Configuration changes are logged after the base class has handled
 * them.
 */
package st.babyli.babylist.feature.browser

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import st.babyli.babylist.feature.browser.webview.WebViewScreen
import timber.log.Timber
import unnamed.ScreenActivity

class BrowserActivity : ScreenActivity() {
    companion object {
        /**
         * The extra key must match the one createScreen() reads back; WebViewScreen is carried as a
         * Parcelable.
         */
        fun createIntent(context: Context, screen: WebViewScreen): Intent =
            Intent(context, BrowserActivity::class.java)
                .putExtra("arg_browser_screen", screen)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.i("onConfigurationChanged $newConfig")
    }

    @Suppress("DEPRECATION")
    override fun createScreen(): WebViewScreen? {
        val screen = intent?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("arg_browser_screen", WebViewScreen::class.java)
            } else {
                intent.getParcelableExtra<WebViewScreen>("arg_browser_screen")
            }
        }
        return screen
    }
}
