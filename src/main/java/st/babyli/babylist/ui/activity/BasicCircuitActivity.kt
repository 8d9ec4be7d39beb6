package st.babyli.babylist.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.os.bundleOf
import com.slack.circuit.runtime.screen.Screen
import unnamed.ScreenActivity

/**
 * Activity that presents the [Screen] passed to it in its intent extras.
 */
class BasicCircuitActivity : ScreenActivity() {

    override fun createScreen(): Screen? {
        // Returns null when the intent carries no extras, such as when it was not built by
        // createIntent.
        val extras = intent.extras ?: return null
        // API 33 added the typed getParcelable overload. Older versions fall back to the
        // deprecated untyped call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelable("arg_screen", Screen::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.getParcelable<Screen>("arg_screen")
        }
    }

    companion object IntentFactory {

        /**
         * Creates an intent for opening this [BasicCircuitActivity] with the specified [screen].
         */
        fun createIntent(
            context: Context,
            screen: Screen
        ): Intent = Intent(context, BasicCircuitActivity::class.java).apply {
            // The key must match the "arg_screen" key read in createScreen.
            putExtras(bundleOf("arg_screen" to screen))
        }
    }
}
